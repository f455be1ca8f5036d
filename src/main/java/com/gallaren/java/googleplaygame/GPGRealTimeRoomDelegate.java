package com.gallaren.java.googleplaygame;

public interface GPGRealTimeRoomDelegate {
	/**
	 * see GPGRealTimeParticipantStatus
	 *
	 */
	public enum GPGRealTimeParticipantStatus {
		;
	}

	
	/**
	 * Overloads room; the two overloads differ only by parameter list, and this one receives the
	 * flag as a boolean.
	 */
	void room(GPGRealTimeRoom room, boolean didReceiveMessageFromParticipant);

	/**
	 * Called when a real time invite for the room has been accepted
	 */
	void didAcceptRealTimeInviteForRoom(
			GPGRealTimeRoomData realTimeRoomData);

	/**
	 * in case the user declines an invite
	 */
	void didDeclineRealTimeInviteForRoom(
			GPGRealTimeRoomData realTimeRoomData);

	/**
	 * Received a real time invite
	 *
	 * The device has received a invite from someone else
	 */
	void didReceiveRealTimeInviteForRoom(
			GPGRealTimeRoomData realTimeRoomData);

	/**
	 * Once the status of a participant changes you will be notified.
	 */
	void room(GPGRealTimeRoom forRoom,
			GPGRealTimeParticipant participant,
			GPGRealTimeParticipantStatus didChangeParticipantStatus);
	
}
