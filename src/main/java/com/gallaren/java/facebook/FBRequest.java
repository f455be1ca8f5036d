/*
 * Describes one Graph API request as a session, a graph path, an HTTP method and a mutable
 * parameter dictionary. Most static factories take FBSession.activeSessionIfOpen() and build
 * through the four-argument initWithSession. postFields adds named values for POST requests, and
 * path turns an object id into a graph path. startWithCompletionHandler wraps the request in a new
 * FBRequestConnection, registers the handler and starts the connection.
 */
package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableData;
import com.gallaren.java.foundations.NSMutableDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURLConnection;
import com.gallaren.java.foundations.protocols.NSFastEnumeration;
import com.gallaren.java.uikit.UIImage;

public class FBRequest
{
	NSString graphPath;
	NSString HTTPMethod;
	NSString _versionPart;
	NSMutableDictionary _parameters;
	NSURLConnection _connection;
	NSMutableData _responseText;
	NSError _error;
	boolean _sessionDidExpire;
	FBGraphObject _graphObject;
	FBSession session;
	static NSString kGetHTTPMethod = new NSString("GET");
	static NSString kPostHTTPMethod = new NSString("POST");
	NSString _url;
	FBGraphObject graphObject;

	/**
	 * Instance method that ignores this and returns a new request. _parameters and HTTPMethod stay
	 * null, so requests built this way, such as requestForMe, carry no parameter dictionary or
	 * method.
	 */
	public FBRequest initWithSession(FBSession session, NSString graphPath)
	{
		FBRequest newRequest = new FBRequest();
		newRequest.session = session;
		newRequest.graphPath = graphPath;
		return newRequest;
	}

	public FBRequest initWithSession(FBSession session, NSString graphPath, NSDictionary parameters, NSString HTTPMethod)
	{
		FBRequest newRequest = new FBRequest();
		newRequest.session = session;
		newRequest.graphPath = graphPath;
		// _parameters is always a fresh dictionary, so the later additions in postFields go into
		// it and not into the caller's parameters.
		newRequest._parameters = new NSMutableDictionary();
		if (parameters != null)
		{
			newRequest._parameters.addEntriesFromDictionary(parameters);
		}
		// A null method defaults to GET; for example, requestForGraphPath passes null and gets a
		// GET request.
		if (HTTPMethod == null)
		{
			HTTPMethod = kGetHTTPMethod;
		}
		newRequest.HTTPMethod = HTTPMethod;
		return newRequest;
	}

	public FBRequest initForPostWithSession(FBSession session, NSString graphPath, FBGraphObject graphObject)
	{
		// Builds a POST with no parameters, and the graph object is kept separately in
		// graphObject.
		FBRequest newRequest = initWithSession(session, graphPath, null, kPostHTTPMethod);
		if (newRequest != null)
		{
			newRequest.graphObject = graphObject;
		}
		return newRequest;
	}

	public FBRequestConnection startWithCompletionHandler(FBRequestConnection.FBRequestConnectionBlock.FBRequestHandler requestHandler)
	{
		// Each call makes its own connection, so starting the same request twice gives two
		// connections.
		FBRequestConnection connection = createRequestConnection();
		connection.addRequest(this, requestHandler);
		connection.start();
		return connection;
	}

	public FBRequestConnection createRequestConnection()
	{
		FBRequestConnection connection = new FBRequestConnection();

		return connection;
	}

	public static FBRequest requestForMe()
	{
		FBSession activeSession = FBSession.activeSessionIfOpen();
		NSString graphPath = new NSString("me");
		FBRequest request = new FBRequest().initWithSession(activeSession, graphPath);
		return request;
	}

	public static FBRequest requestForMyFriends;
	public static FBRequest requestForUploadPhoto(UIImage photo)
	{
		FBSession activeSession = FBSession.activeSessionIfOpen();
		NSString graphPath = new NSString("me/photos");
		NSMutableDictionary parameters = new NSMutableDictionary();
		parameters.setObjectForKey(photo, new NSString("picture"));
		NSString HTTPMethod = new NSString("POST");
		FBRequest request = new FBRequest().initWithSession(activeSession, graphPath, parameters, HTTPMethod);
		return request;
	}

	public static FBRequest requestForPostStatusUpdate(NSString message)
	{
		// place and tags are null here, and postFields drops the null place, so only message is
		// sent.
		return requestForPostStatusUpdate(message, null, null);
	}

	/**
	 * place is a page id; tags is not sent.
	 */
	public static FBRequest requestForPostStatusUpdate(NSString message, Object place, NSFastEnumeration tags)
	{
		return postFields(new NSString("me/feed"), null, "message", message, "place", place);
	}

	public static FBRequest requestForCustomAudienceThirdPartyID(FBSession session)
	{
		return new FBRequest().initWithSession(session, new NSString("app/custom_audience_third_party_id"));
	}

	public static FBRequest requestForGraphPath(NSString graphPath)
	{
		FBSession activeSession = FBSession.activeSessionIfOpen();
		FBRequest request = new FBRequest().initWithSession(activeSession, graphPath, null, null);
		return request;
	}

	public static FBRequest requestForDeleteObject(Object objectId)
	{
		return requestWithGraphPath(path(objectId), null, new NSString("DELETE"));
	}

	public static FBRequest requestForPostWithGraphPath(NSString graphPath, FBGraphObject graphObject)
	{
		FBSession activeSession = FBSession.activeSessionIfOpen();
		FBRequest request = new FBRequest().initForPostWithSession(activeSession, graphPath, graphObject);
		return request;
	}

	public static FBRequest requestWithGraphPath(NSString graphPath, NSDictionary parameters, NSString HTTPMethod)
	{
		FBSession activeSession = FBSession.activeSessionIfOpen();
		FBRequest request = new FBRequest().initWithSession(activeSession, graphPath, parameters, HTTPMethod);
		return request;
	}

	/**
	 * FBOpenGraphObject carries no state, so the object is posted empty; the same holds for
	 * requestForUpdateOpenGraphObject.
	 */
	public static FBRequest requestForPostOpenGraphObject(FBOpenGraphObject openGraphObject)
	{
		return requestWithGraphPath(new NSString("me/objects"), null, kPostHTTPMethod);
	}

	public static FBRequest requestForPostOpenGraphObjectWithType(NSString type, NSString title, Object image, Object url, NSString description,
			NSDictionary objectProperties)
	{
		// type is used twice, appended to me/objects/ for the path and sent as the type field, so
		// it must be non-null. For example, type "book" posts to me/objects/book.
		return postFields(new NSString("me/objects/" + type.getWrappedString()), objectProperties,
				"type", type, "title", title, "image", image, "url", url, "description", description);
	}

	static FBRequest requestForUpdateOpenGraphObject(FBOpenGraphObject openGraphObject)
	{
		return requestWithGraphPath(new NSString("me/objects"), null, kPostHTTPMethod);
	}

	static FBRequest requestForUpdateOpenGraphObjectWithId(Object objectId, NSString type, Object image, Object url, NSString title,
			NSDictionary properties)
	{
		// The path is the object id alone, and the listed fields are added on top of properties.
		return postFields(path(objectId), properties, "type", type, "image", image, "url", url, "title", title);
	}

	public static FBRequest requestForUploadStagingResourceWithImage(UIImage photo)
	{
		return postFields(new NSString("me/staging_resources"), null, "file", photo);
	}

	/**
	 * A POST of properties plus the given name/value pairs; pairs with a null value are left out.
	 */
	private static FBRequest postFields(NSString graphPath, NSDictionary properties, Object... fields)
	{
		// properties go into the request first, and the fields are then added to the request's own
		// dictionary.
		FBRequest request = requestWithGraphPath(graphPath, properties, kPostHTTPMethod);
		// fields alternate name and value, so its length must be even and each name must be a
		// String. An odd count throws ArrayIndexOutOfBoundsException at fields[i + 1], and a
		// non-String name throws ClassCastException. For example, ("message", m, "place", null)
		// sets message at i = 0 and skips place at i = 2.
		for (int i = 0; i < fields.length; i += 2)
		{
			if (fields[i + 1] != null)
			{
				request._parameters.setObjectForKey(fields[i + 1], new NSString((String) fields[i]));
			}
		}
		return request;
	}

	private static NSString path(Object id)
	{
		// An NSString id is used as is, and any other id becomes its String.valueOf text. So a
		// Long 42 gives "42" and a null id gives "null".
		return id instanceof NSString ? (NSString) id : new NSString(String.valueOf(id));
	}
}
