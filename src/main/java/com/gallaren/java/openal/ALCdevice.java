package com.gallaren.java.openal;

import com.gallaren.java.openal.natives.ALCdeviceNative;

public class ALCdevice extends ALCdeviceNative{

	/**
	 * The value is passed unchanged to ALCdeviceNative; no other field is set here.
	 */
	public ALCdevice (long value){
		super(value);
	}
	
	/**
	 * Channel layouts of the device format.
	 */
	static enum DevFmtChannels {
		DevFmtMono,
        DevFmtStereo,
        DevFmtQuad,
        DevFmtX51,
        DevFmtX61,
        DevFmtX71
	};
	static enum DevFmtType {
		DevFmtByte,
        DevFmtUByte,
        DevFmtShort,
        DevFmtUShort,
        DevFmtFloat
	};
	
	
	
	// Pending update size
	int UpdateSize;
	
	
	boolean      Connected;
	boolean    IsCaptureDevice;
	int  Frequency;
	int  NumUpdates;
	
	
	// State of formats
	DevFmtChannels            FmtChans;
	DevFmtType             FmtType;
	
	String szDeviceName;
	
	int LastError;
	
	// Maximum number of sources that can be created
	int MaxNoOfSources;
	// Maximum number of slots that can be created
	int AuxiliaryEffectSlotMax;
	int NumMonoSources;
	int NumStereoSources;
	int NumAuxSends;
	
	// Map of Buffers for this device
	
	UIntMap BufferMap;
	
	// Map of Effects for this device
	UIntMap EffectMap;
	
	// Map of Filters for this device
	UIntMap FilterMap;
	
	// Map of Databuffers for this device
	UIntMap   DatabufferMap;
	
	// Bs2b software crossfeed
	int Bs2bLevel;
	int HeadDampen;
	
	boolean DuplicateStereo;
	
	// Mixing buffer, one row per sample frame
	int DryBuffer[][] = new int[Constants.BUFFERSIZE][Constants.MAXCHANNELS];
	
	/**
	 * One entry per output channel, 9 in total, matching the Channel order.
	 */
	int DevChannels[] = new int[Constants.MAXCHANNELS];
	
	// Contains the matrix info
	int ChannelMatrix[][] = new int[Constants.MAXCHANNELS][Constants.MAXCHANNELS];
	
	// Maps speaker positions to output channels
	Constants.Channel Speaker2Chan[] = new Constants.Channel[Constants.MAXCHANNELS];
	
	
	// Number of channels present on the output. Not necessarily equal to the
	// number of channels in the output format.
	int NumChan;
	
	/**
	 * Flattened table of MAXCHANNELS * LUT_NUM entries, 9 * 512 = 4608 ints.
	 */
	int PanningLUT[] = new int[Constants.MAXCHANNELS * Constants.LUT_NUM];
	
	
	
	// Click removal gains
	int ClickRemoval[] = new int[Constants.MAXCHANNELS];
	/**
	 * Same length as ClickRemoval, so both can be indexed by the same channel.
	 */
	int PendingClicks[] = new int[Constants.MAXCHANNELS];
	
	ALCcontext[] Contexts;
    int NumContexts;
	
	// Extra Data
	Object ExtraData;
	
	// Next device in the list
	ALCdevice next;
}
