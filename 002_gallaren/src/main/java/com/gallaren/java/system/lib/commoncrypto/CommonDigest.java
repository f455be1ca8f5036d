package com.gallaren.java.system.lib.commoncrypto;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Ports digest calls onto java.security.MessageDigest. Out-parameters are one-element arrays whose
 * slot 0 the callee writes. Status ints are 1 for success and 0 for failure. Digest bytes come
 * back as chars in the range 0..255.
 */
public class CommonDigest {
	public static int CC_MD2_DIGEST_LENGTH=16;
	public static int CC_MD2_BLOCK_BYTES=64;
	/**
	 * Block size counted in 8-byte words, so 64 bytes gives 8.
	 */
	public static int CC_MD2_BLOCK_LONG = (CC_MD2_BLOCK_BYTES / 8);
	/**
	 * The no-arg constructor leaves wrappedDigester null, so the context needs an Init call before
	 * Update or Final can use it.
	 */
	public static class CC_MD2_CTX{
		public MessageDigest wrappedDigester;
		public  CC_MD2_CTX() {
			
		}
		public  CC_MD2_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * Every MD2 entry point throws RuntimeException whatever the arguments, so none of them ever
	 * returns a status.
	 */
	public static int CC_MD2_Init(CC_MD2_CTX c[]){
		throw new RuntimeException("MD2 Unsupported");
	}
	public static int CC_MD2_Update(CC_MD2_CTX c,byte[] data,int len){
		throw new RuntimeException("MD2 Unsupported");
	}
	public static int CC_MD2_Final(char[] res[],CC_MD2_CTX c){
		throw new RuntimeException("MD2 Unsupported");
	}
	public static char[] CC_MD2(byte[] data,int len,char[]res[]){
		throw new RuntimeException("MD2 Unsupported");
	}
	
	public static int CC_MD4_DIGEST_LENGTH=16;
	public static int CC_MD4_BLOCK_BYTES =64;
	public static int CC_MD4_BLOCK_LONG = (CC_MD4_BLOCK_BYTES/ 8);
	public static class CC_MD4_CTX{
		public MessageDigest wrappedDigester;
		public  CC_MD4_CTX() {
			
		}
		public  CC_MD4_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * Every MD4 entry point throws RuntimeException whatever the arguments, so none of them ever
	 * returns a status.
	 */
	public static int CC_MD4_Init(CC_MD4_CTX c[]){
		throw new RuntimeException("MD4 Unsupported");
	}
	public static int CC_MD4_Update(CC_MD4_CTX c,byte[] data,int len){
		throw new RuntimeException("MD4 Unsupported");
	}
	public static int CC_MD4_Final(char[] res[],CC_MD4_CTX c){
		throw new RuntimeException("MD4 Unsupported");
	}
	public static char[] CC_MD4(byte[] data,int len,char[]res[]){
		throw new RuntimeException("MD4 Unsupported");
	}
	
	public static int CC_MD5_DIGEST_LENGTH=16;
	public static int CC_MD5_BLOCK_BYTES=64;
	public static int CC_MD5_BLOCK_LONG=(CC_MD5_BLOCK_BYTES / 8);
	public static class CC_MD5_CTX{
		public MessageDigest wrappedDigester;
		public  CC_MD5_CTX() {
			
		}
		public  CC_MD5_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * c must have at least one element. An existing context in c[0] is kept and given a new
	 * digester, so other references to that object see the reset. A null slot gets a new context.
	 */
	public static int CC_MD5_Init(CC_MD5_CTX c[]){
		try {
			// Each Init gets a fresh digester, so any input fed before this call is discarded.
			MessageDigest digester = MessageDigest.getInstance("MD5");
			if(c[0] != null)
				{
					c[0].wrappedDigester = digester;
				}
			else{
				c[0] = new CC_MD5_CTX(digester);
				}
		} catch (NoSuchAlgorithmException ex) {
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			// Returns 0 only when the platform lacks the algorithm. The failure is logged, not
			// thrown, and c[0] is left as it was.
			return 0;
		}
		return 1;
	}
	public static int CC_MD5_Update(CC_MD5_CTX c,byte[] data,int len){
		
		// A null context or null data returns 0 and hashes nothing.
		if (c == null || data == null)
			return 0;
		// Hashes data[0..len). A len below 0 or above data.length makes MessageDigest throw
		// instead of returning 0.
		c.wrappedDigester.update(data,0,len);
		return 1;
	}
	/**
	 * res must have at least one element. Slot 0 is replaced by a new array, so an array the
	 * caller placed there is never filled in place.
	 */
	public static int CC_MD5_Final(char[] res[],CC_MD5_CTX c){
		if (c == null)
			return 0;
		// digest() also resets the digester, so later Update calls on this context start a new
		// hash from empty input.
		byte []resFinal = c.wrappedDigester.digest();
		char	[] resChar= new char[resFinal.length];
		for (int i = 0; i < resFinal.length; i++) {
			// The mask stops sign extension: byte 0x9A (-102) becomes char 0x009A, not 0xFFFF9A
			// truncated to 0xFF9A.
			resChar[i] = (char)(resFinal[i]&0xFF);
		}
		res[0] = resChar;
		return 1;
	}
	/**
	 * One-shot hash with no context. On success the result is both stored in res[0] and returned.
	 * A len of 0 yields the digest of empty input.
	 */
	public static char[] CC_MD5(byte[] data,int len,char[]res[]){
		
		try {
			if(data!= null)
			{
				MessageDigest digester = MessageDigest.getInstance("MD5");
				digester.update(data,0,len);

			byte []resFinal = digester.digest();
			char	[] resChar= new char[resFinal.length];
			for (int i = 0; i < resFinal.length; i++) {
				resChar[i] = (char)(resFinal[i]&0xFF);
			}
			res[0] = resChar;
			return res[0];
			}
		} catch (NoSuchAlgorithmException e) {
			Log.d("Exception ", new StringBuilder().append("Message :").append(e.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(e)).toString());
			return null;
		}
		
			// Reached only when data is null. In that case res is left untouched.
			return null;
}
	
	public static int CC_SHA1_DIGEST_LENGTH =20;
	public static int CC_SHA1_BLOCK_BYTES = 64;
	public static int CC_SHA1_BLOCK_LONG = (CC_SHA1_BLOCK_BYTES / 8);
	public static class CC_SHA1_CTX{
		public MessageDigest wrappedDigester;
		public  CC_SHA1_CTX() {
			
		}
		public  CC_SHA1_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * Same contract as CC_MD5_Init, with a digester looked up under the name "SHA1".
	 */
	public static int CC_SHA1_Init(CC_SHA1_CTX c[]){
	
		try {
			MessageDigest digester = MessageDigest.getInstance("SHA1");
			if(c[0] != null)
				{
					c[0].wrappedDigester = digester;
				}
			else{
				c[0] = new CC_SHA1_CTX (digester);
				}
		} catch (NoSuchAlgorithmException ex) {
			
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return 0;
		}
		return 1;
		
	}
	/**
	 * Same contract as CC_MD5_Update: 0 on null context or data, 1 after hashing len bytes.
	 */
	public static int CC_SHA1_Update(CC_SHA1_CTX c,byte[] data,int len){
		if (c == null || data == null)
			return 0;
		 c.wrappedDigester.update(data,0,len);
		return 1;
	}
	/**
	 * Same contract as CC_MD5_Final. The digest is 20 bytes, so res[0] receives 20 chars.
	 */
	public static int CC_SHA1_Final(char[] res[],CC_SHA1_CTX c){
		if (c == null)
			return 0;
			byte [] resFinal = c.wrappedDigester.digest();
			char	[] resChar= new char[resFinal.length];
			for (int i = 0; i < resFinal.length; i++) {
				resChar[i] = (char)(resFinal[i]&0xFF);
			}
			res[0] = resChar;
		return 1;
	}
	/**
	 * Same contract as CC_MD5: null data returns null and leaves res untouched.
	 */
	public static char[] CC_SHA1(byte[] data,int len,char[]res[]){
		
		try {
			if(data != null)
			{
				MessageDigest digester = MessageDigest.getInstance("SHA1");
				digester.update(data,0,len);
		
			
				byte [] resFinal = digester.digest();
				char	[] resChar= new char[resFinal.length];
				for (int i = 0; i < resFinal.length; i++) {
					resChar[i] = (char)(resFinal[i]&0xFF);
				}
				res[0] = resChar;
			return res[0];
			}
		} catch (NoSuchAlgorithmException ex) {
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return null;
			
		}
		return null;
	}

	public static int CC_SHA224_DIGEST_LENGTH = 32;
	public static int CC_SHA224_BLOCK_BYTES = 64;

	public static class CC_SHA224_CTX{
		public MessageDigest wrappedDigester;
		public  CC_SHA224_CTX() {
			
		}
		public  CC_SHA224_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * Every SHA224 entry point throws RuntimeException whatever the arguments, so none of them
	 * ever returns a status.
	 */
	public static int CC_SHA224_Init(CC_SHA224_CTX c[]){
		throw new RuntimeException("SHA224 Unsupported");
	}
	public static int CC_SHA224_Update(CC_SHA224_CTX c,byte[] data,int len){
		throw new RuntimeException("SHA224 Unsupported");
	}
	public static int CC_SHA224_Final(char[] res[],CC_SHA224_CTX c){
		throw new RuntimeException("SHA224 Unsupported");
	}
	public static char[] CC_SHA224(byte[] data,int len,char[]res[]){
		throw new RuntimeException("SHA224 Unsupported");
	}
	
	public static int CC_SHA256_DIGEST_LENGTH = 32;
	public static int CC_SHA256_BLOCK_BYTES = 64;

	public static class CC_SHA256_CTX{
		public MessageDigest wrappedDigester;
		public  CC_SHA256_CTX() {
			
		}
		public  CC_SHA256_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * Same contract as CC_MD5_Init, with a digester looked up under the name "SHA256".
	 */
	public static int CC_SHA256_Init(CC_SHA256_CTX c[]){
		try{
			MessageDigest digester = MessageDigest.getInstance("SHA256");
			if(c[0] != null)
				{
					c[0].wrappedDigester = digester;
				}
			else{
				c[0] = new CC_SHA256_CTX(digester);
				}
			}catch (NoSuchAlgorithmException ex) {
				Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return 0;
			
		}
		return 1;
	}
	public static int CC_SHA256_Update(CC_SHA256_CTX c,byte[] data,int len){
		if (c == null || data == null)
			return 0;
		c.wrappedDigester.update(data,0,len);
		return 1;
	}
	/**
	 * Same contract as CC_MD5_Final. res[0] receives 32 chars.
	 */
	public static int CC_SHA256_Final(char[] res[],CC_SHA256_CTX c){
		if (c == null)
			return 0;
		byte [] resFinal = c.wrappedDigester.digest();
		char	[] resChar= new char[resFinal.length];
		for (int i = 0; i < resFinal.length; i++) {
			resChar[i] = (char)(resFinal[i]&0xFF);
		}
		res[0] = resChar;
		return 1;
	}
	public static char[] CC_SHA256(byte[] data,int len,char[]res[]){
		
		try {
			if(data != null)
			{
				MessageDigest digester = MessageDigest.getInstance("SHA256");
				digester.update(data,0,len);
		
			
				byte [] resFinal = digester.digest();
				char	[] resChar= new char[resFinal.length];
				for (int i = 0; i < resFinal.length; i++) {
					resChar[i] = (char)(resFinal[i]&0xFF);
				}
				res[0] = resChar;
			return res[0];
			}
		} catch (NoSuchAlgorithmException ex) {
			
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return null;
			
		}
		
		return null;
		
	}
	public static int CC_SHA384_DIGEST_LENGTH = 48;
	public static int CC_SHA384_BLOCK_BYTES = 128;
	public static class CC_SHA384_CTX{
		public MessageDigest wrappedDigester;
		public  CC_SHA384_CTX() {
			
		}
		public  CC_SHA384_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
	}
	/**
	 * Same contract as CC_MD5_Init, with a digester looked up under the name "SHA384".
	 */
	public static int CC_SHA384_Init(CC_SHA384_CTX c[]){
		try {
			MessageDigest digester = MessageDigest.getInstance("SHA384");
			if(c[0] != null)
				{
					c[0].wrappedDigester = digester;
				}
			else{
				c[0] = new CC_SHA384_CTX(digester);
				}
		} catch (NoSuchAlgorithmException ex) {
			
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return 0;
			
		}
		return 1;
	}
	public static int CC_SHA384_Update(CC_SHA384_CTX c,byte[] data,int len){
		if (c == null || data == null)
			return 0;
		c.wrappedDigester.update(data,0,len);
		return 1;
	}
	/**
	 * Same contract as CC_MD5_Final. res[0] receives 48 chars.
	 */
	public static int CC_SHA384_Final(char[] res[],CC_SHA384_CTX c){
		if (c == null)
			return 0;
		byte [] resFinal = c.wrappedDigester.digest();
		char	[] resChar= new char[resFinal.length];
		for (int i = 0; i < resFinal.length; i++) {
			resChar[i] = (char)(resFinal[i]&0xFF);
		}
		res[0] = resChar;
		return 1;
	}
	public static char[] CC_SHA384(byte[] data,int len,char[]res[]){
		
		try {
			if(data!= null)
			{
				MessageDigest digester = MessageDigest.getInstance("SHA384");
				digester.update(data,0,len);
		
			
				byte [] resFinal = digester.digest();
				char	[] resChar= new char[resFinal.length];
				for (int i = 0; i < resFinal.length; i++) {
					resChar[i] = (char)(resFinal[i]&0xFF);
				}
				res[0] = resChar;
			return res[0];
			}
		} catch (NoSuchAlgorithmException ex) {
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return null;
			
		}
		
		return null;
	}
	public static int CC_SHA512_DIGEST_LENGTH = 64;
	public static int CC_SHA512_BLOCK_BYTES = 128;
	public static class CC_SHA512_CTX{
		public MessageDigest wrappedDigester;
		public  CC_SHA512_CTX() {
			
		}
		public  CC_SHA512_CTX(MessageDigest wrappedDigester) {
			this.wrappedDigester = wrappedDigester;
		}
		
	}
	/**
	 * Same contract as CC_MD5_Init, with a digester looked up under the name "SHA512".
	 */
	public static int CC_SHA512_Init(CC_SHA512_CTX c[]){
		try {
			MessageDigest digester = MessageDigest.getInstance("SHA512");
			if(c[0] != null)
				{
					c[0].wrappedDigester = digester;
				}
			else{
				c[0] = new CC_SHA512_CTX(digester);
				}
		} catch (NoSuchAlgorithmException ex) {
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return 0;
			
		}
		return 1;
		
	}
	public static int CC_SHA512_Update(CC_SHA512_CTX c,byte[] data,int len){
		if (c == null || data == null)
			return 0;
		c.wrappedDigester.update(data,0,len);
		return 1;
	}
	/**
	 * Same contract as CC_MD5_Final. res[0] receives 64 chars.
	 */
	public static int CC_SHA512_Final(char[] res[],CC_SHA512_CTX c){
		if (c == null)
			return 0;
			byte [] resFinal = c.wrappedDigester.digest();
			char	[] resChar= new char[resFinal.length];
			for (int i = 0; i < resFinal.length; i++) {
				resChar[i] = (char)(resFinal[i]&0xFF);
			}
			res[0] = resChar;
		return 1;
	}
	public static char[] CC_SHA512(byte[] data,int len,char[]res[]){
		try {
			if(data != null){
				MessageDigest digester = MessageDigest.getInstance("SHA512");
				digester.update(data,0,len);
		
			
				byte [] resFinal = digester.digest();
				char	[] resChar= new char[resFinal.length];
				for (int i = 0; i < resFinal.length; i++) {
					resChar[i] = (char)(resFinal[i]&0xFF);
				}
				res[0] = resChar;
			return res[0];
			}
		} catch (NoSuchAlgorithmException ex) {
			Log.d("Exception ", new StringBuilder().append("Message :").append(ex.getMessage())
                .append("\n StackTrace: ").append(Log.getStackTraceString(ex)).toString());
			return null;
			
		}
		
		return null;
	}
	/**
	 * Variants that take plain arrays and contexts instead of one-element holders. Each result is
	 * read back through the getter for the same call.
	 */
	public static interface Adressable{
		  public   int CC_MD2_Final(char[] md,CC_MD2_CTX c,CommonDigest y);
		  public   char[] CC_MD2(byte[] data,int len,char[]md,CommonDigest y);
		  public   int CC_MD2_Init(CC_MD2_CTX c,CommonDigest y);
		  public   char[][] getCC_MD2_FinalArray();
		  public   char[][] getCC_MD2Array();
		  public   CC_MD2_CTX[] getCC_MD2_InitArray();
		  //MD4
		  public   int CC_MD4_Final(char[] md,CC_MD4_CTX c,CommonDigest y);
		  public   char[] CC_MD4(byte[] data,int len,char[]md,CommonDigest y);
		  public   int CC_MD4_Init(CC_MD4_CTX c,CommonDigest y);
		  public   char[][] getCC_MD4_FinalArray();
		  public   char[][] getCC_MD4Array();
		  public   CC_MD4_CTX[] getCC_MD4_InitArray();
		  //MD5
		  public   int CC_MD5_Final(char[] md,CC_MD5_CTX c,CommonDigest y);
		  public   char[] CC_MD5(byte[] data,int len,char[]md,CommonDigest y);
		  public   int CC_MD5_Init(CC_MD5_CTX c,CommonDigest y);
		  public   char[][] getCC_MD5_FinalArray();
		  public   char[][] getCC_MD5Array();
		  public   CC_MD5_CTX[] getCC_MD5_InitArray();
		  //SHA1
		  public  int CC_SHA1_Final(char[] md,CC_SHA1_CTX c,CommonDigest y);
		  public  char[] CC_SHA1(byte[] data,int len,char[]md,CommonDigest y);
		  public  int CC_SHA1_Init(CC_SHA1_CTX c,CommonDigest y);
		  public  char[][] getCC_SHA1_FinalArray();
		  public  char[][] getCC_SHA1Array();
		  public  CC_SHA1_CTX[] getCC_SHA1_InitArray();
		  //SHA224
		  public  int CC_SHA224_Final(char[] md,CC_SHA224_CTX c,CommonDigest y);
		  public  char[] CC_SHA224(byte[] data,int len,char[]md,CommonDigest y);
		  public  int CC_SHA224_Init(CC_SHA224_CTX c,CommonDigest y);
		  public  char[][] getCC_SHA224_FinalArray();
		  public  char[][] getCC_SHA224Array();
		  public  CC_SHA224_CTX[] getCC_SHA224_InitArray();
		  //SHA256
		  public  int CC_SHA256_Final(char[] md,CC_SHA256_CTX c,CommonDigest y);
		  public  char[] CC_SHA256(byte[] data,int len,char[]md,CommonDigest y);
		  public  int CC_SHA256_Init(CC_SHA256_CTX c,CommonDigest y);
		  public  char[][] getCC_SHA256_FinalArray();
		  public  char[][] getCC_SHA256Array();
		  public  CC_SHA256_CTX[] getCC_SHA256_InitArray();
		  //SHA384
		  public  int CC_SHA384_Final(char[] md,CC_SHA384_CTX c,CommonDigest y);
		  public  char[] CC_SHA384(byte[] data,int len,char[]md,CommonDigest y);
		  public  int CC_SHA384_Init(CC_SHA384_CTX c,CommonDigest y);
		  public  char[][] getCC_SHA384_FinalArray();
		  public  char[][] getCC_SHA384Array();
		  public  CC_SHA384_CTX[] getCC_SHA384_InitArray();
		  //SHA512
		  public  int CC_SHA512_Final(char[] md,CC_SHA512_CTX c,CommonDigest y);
		  public  char[] CC_SHA512(byte[] data,int len,char[]md,CommonDigest y);
		  public  int CC_SHA512_Init(CC_SHA512_CTX c,CommonDigest y);
		  public  char[][] getCC_SHA512_FinalArray();
		  public  char[][] getCC_SHA512Array();
		  public  CC_SHA512_CTX[] getCC_SHA512_InitArray();
		  
	  }
	  // Wraps each out-parameter in a one-element array and keeps it so the result can be read back through the getters.
	  public static Adressable addressable = new Adressable(){
		
		// The fields belong to the single static instance. Every call replaces the stored holder
		// for its kind, so the getters report the most recent call from any caller.
		char[][] mdFinal;
		char[][] mdCC;
		CC_MD2_CTX[] ctx;
		// Throws like CommonDigest.CC_MD2_Final, but the holder is still stored before the throw.
		public  int CC_MD2_Final(char[] md,CC_MD2_CTX c,CommonDigest y){
		     mdFinal = new char[][] {md};
		     return CommonDigest.CC_MD2_Final(mdFinal,c);
		}
		public  char[][] getCC_MD2_FinalArray(){
			return mdFinal;
		}
		
		public  char[] CC_MD2(byte[] data,int len,char[] md,CommonDigest y) {
			mdCC =  new char[][] {md};
			return CommonDigest.CC_MD2(data,len,mdCC);
		}
		
		public char[][] getCC_MD2Array() {
			return mdCC;
		}
		public int CC_MD2_Init(CC_MD2_CTX c,CommonDigest y) {
			ctx =new CC_MD2_CTX[] {c};
			return CommonDigest.CC_MD2_Init(ctx);
		}
		public  CC_MD2_CTX[] getCC_MD2_InitArray(){
			return ctx;		  
		}
		
		//md4
		char[][] md4Final;
		char[][] md4CC;
		CC_MD4_CTX[] ctx4;
		public  int CC_MD4_Final(char[] md,CC_MD4_CTX c,CommonDigest y){
		     md4Final = new char[][] {md};
		     return CommonDigest.CC_MD4_Final(md4Final,c);
		}
		public  char[][] getCC_MD4_FinalArray(){
			return md4Final;
		}
		
		public  char[] CC_MD4(byte[] data,int len,char[] md,CommonDigest y) {
			md4CC =  new char[][] {md};
			return CommonDigest.CC_MD4(data,len,md4CC);
		}
		
		public char[][] getCC_MD4Array() {
			return md4CC;
		}
		public int CC_MD4_Init(CC_MD4_CTX c,CommonDigest y) {
			ctx4 =new CC_MD4_CTX[] {c};
			return CommonDigest.CC_MD4_Init(ctx4);
		}
		public  CC_MD4_CTX[] getCC_MD4_InitArray(){
			return ctx4;
		  
		}
		
		
		
		//md5
		char[][] md5Final;
		char[][] md5CC;
		CC_MD5_CTX[] ctx5;
		// The md passed in is not written. After a return of 1, getCC_MD5_FinalArray()[0] holds
		// the new digest. After a return of 0, it still holds md.
		public  int CC_MD5_Final(char[] md,CC_MD5_CTX c,CommonDigest y){
		     md5Final = new char[][] {md};
		     return CommonDigest.CC_MD5_Final(md5Final,c);
		}
		public  char[][] getCC_MD5_FinalArray(){
			return md5Final;
		}
		
		// On null data this returns null and getCC_MD5Array()[0] stays the md passed in.
		public  char[] CC_MD5(byte[] data,int len,char[] md,CommonDigest y) {
			md5CC =  new char[][] {md};
			return CommonDigest.CC_MD5(data,len,md5CC);
		}
		
		public char[][] getCC_MD5Array() {
			return md5CC;
		}
		// If c is null, the new context exists only inside ctx5. Read it back with
		// getCC_MD5_InitArray()[0] before passing it to Update.
		public int CC_MD5_Init(CC_MD5_CTX c,CommonDigest y) {
			ctx5 =new CC_MD5_CTX[] {c};
			return CommonDigest.CC_MD5_Init(ctx5);
		}
		public  CC_MD5_CTX[] getCC_MD5_InitArray(){
			return ctx5;
		  
		}
		
		//SHA1
		char[][] sHA1Final;
		char[][] sHA1CC;
		CC_SHA1_CTX[] ctxSHA1;
		// Same contract as the MD5 variant. Read the digest from getCC_SHA1_FinalArray()[0].
		public  int CC_SHA1_Final(char[] md,CC_SHA1_CTX c,CommonDigest y){
		     sHA1Final = new char[][] {md};
		     return CommonDigest.CC_SHA1_Final(sHA1Final,c);
		}
		public  char[][] getCC_SHA1_FinalArray(){
			return sHA1Final;
		}
		
		public  char[] CC_SHA1(byte[] data,int len,char[] md,CommonDigest y) {
			sHA1CC =  new char[][] {md};
			return CommonDigest.CC_SHA1(data,len,sHA1CC);
		}
		
		public char[][] getCC_SHA1Array() {
			return sHA1CC;
		}
		// A null c is replaced only inside ctxSHA1. getCC_SHA1_InitArray()[0] returns the usable
		// context.
		public int CC_SHA1_Init(CC_SHA1_CTX c,CommonDigest y) {
			ctxSHA1 =new CC_SHA1_CTX[] { c};
			return CommonDigest.CC_SHA1_Init(ctxSHA1);
		}
		public  CC_SHA1_CTX[] getCC_SHA1_InitArray(){
			return ctxSHA1;
		  
		}
		
		 //SHA224
		char[][] sHA224Final;
		char[][] sHA224CC;
		CC_SHA224_CTX[] ctxSHA224;
		// Throws like CommonDigest.CC_SHA224_Final after storing the holder.
		public  int CC_SHA224_Final(char[] md,CC_SHA224_CTX c,CommonDigest y){
		     sHA224Final = new char[][] {md};
		     return CommonDigest.CC_SHA224_Final(sHA224Final,c);
		}
		public  char[][] getCC_SHA224_FinalArray(){
			return sHA224Final;
		}
		
		public  char[] CC_SHA224(byte[] data,int len,char[] md,CommonDigest y) {
			sHA224CC =  new char[][] {md};
			return CommonDigest.CC_SHA224(data,len,sHA224CC);
		}
		
		public char[][] getCC_SHA224Array() {
			return sHA224CC;
		}
		public int CC_SHA224_Init(CC_SHA224_CTX c,CommonDigest y) {
			ctxSHA224 =new CC_SHA224_CTX[] { c};
			return CommonDigest.CC_SHA224_Init(ctxSHA224);
		}
		public  CC_SHA224_CTX[] getCC_SHA224_InitArray(){
			return ctxSHA224;
		  
		}
		
		//SHA256
		char[][] sHA256Final;
		char[][] sHA256CC;
		CC_SHA256_CTX[] ctxSHA256;
		// Same contract as the MD5 variant. Read the digest from getCC_SHA256_FinalArray()[0].
		public  int CC_SHA256_Final(char[] md,CC_SHA256_CTX c,CommonDigest y){
		     sHA256Final = new char[][] {md};
		     return CommonDigest.CC_SHA256_Final(sHA256Final,c);
		}
		public  char[][] getCC_SHA256_FinalArray(){
			return sHA256Final;
		}
		
		public  char[] CC_SHA256(byte[] data,int len,char[] md,CommonDigest y) {
			sHA256CC =  new char[][] {md};
			return CommonDigest.CC_SHA256(data,len,sHA256CC);
		}
		
		public char[][] getCC_SHA256Array() {
			return sHA256CC;
		}
		// A null c is replaced only inside ctxSHA256. getCC_SHA256_InitArray()[0] returns the
		// usable context.
		public int CC_SHA256_Init(CC_SHA256_CTX c,CommonDigest y) {
			ctxSHA256 =new CC_SHA256_CTX[] { c};
			return CommonDigest.CC_SHA256_Init(ctxSHA256);
		}
		public  CC_SHA256_CTX[] getCC_SHA256_InitArray(){
			return ctxSHA256;
		  
		}
		
		//SHA384
		char[][] sHA384Final;
		char[][] sHA384CC;
		CC_SHA384_CTX[] ctxSHA384;
		// Same contract as the MD5 variant. Read the digest from getCC_SHA384_FinalArray()[0].
		public  int CC_SHA384_Final(char[] md,CC_SHA384_CTX c,CommonDigest y){
		     sHA384Final = new char[][] {md};
		     return CommonDigest.CC_SHA384_Final(sHA384Final,c);
		}
		public  char[][] getCC_SHA384_FinalArray(){
			return sHA384Final;
		}
		
		public  char[] CC_SHA384(byte[] data,int len,char[] md,CommonDigest y) {
			sHA384CC =  new char[][] {md};
			return CommonDigest.CC_SHA384(data,len,sHA384CC);
		}
		
		public char[][] getCC_SHA384Array() {
			return sHA384CC;
		}
		// A null c is replaced only inside ctxSHA384. getCC_SHA384_InitArray()[0] returns the
		// usable context.
		public int CC_SHA384_Init(CC_SHA384_CTX c,CommonDigest y) {
			ctxSHA384 =new CC_SHA384_CTX[] { c};
			return CommonDigest.CC_SHA384_Init(ctxSHA384);
		}
		public  CC_SHA384_CTX[] getCC_SHA384_InitArray(){
			return ctxSHA384;
		  
		}
		
		//SHA512
		char[][] sHA512Final;
		char[][] sHA512CC;
		CC_SHA512_CTX[] ctxSHA512;
		// Same contract as the MD5 variant. Read the digest from getCC_SHA512_FinalArray()[0].
		public  int CC_SHA512_Final(char[] md,CC_SHA512_CTX c,CommonDigest y){
		     sHA512Final = new char[][] {md};
		     return CommonDigest.CC_SHA512_Final(sHA512Final,c);
		}
		public  char[][] getCC_SHA512_FinalArray(){
			return sHA512Final;
		}
		
		public  char[] CC_SHA512(byte[] data,int len,char[] md,CommonDigest y) {
			sHA512CC =  new char[][] {md};
			return CommonDigest.CC_SHA512(data,len,sHA512CC);
		}
		
		public char[][] getCC_SHA512Array() {
			return sHA512CC;
		}
		// A null c is replaced only inside ctxSHA512. getCC_SHA512_InitArray()[0] returns the
		// usable context.
		public int CC_SHA512_Init(CC_SHA512_CTX c,CommonDigest y) {
			ctxSHA512 =new CC_SHA512_CTX[] { c};
			return CommonDigest.CC_SHA512_Init(ctxSHA512);
		}
		public  CC_SHA512_CTX[] getCC_SHA512_InitArray(){
			return ctxSHA512;
		  
		}
		
	  };
	


}
