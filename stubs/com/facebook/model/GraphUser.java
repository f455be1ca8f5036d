/*
 * Stand-in for the Facebook Android SDK 3.x GraphUser: the signed-in user's profile fields.
 */
package com.facebook.model;

/**
 * Unlike the SDK's GraphUser, it does not extend GraphObject.
 */
public interface GraphUser {
    String getId();

    String getName();

    void setName(String name);

    String getFirstName();

    void setFirstName(String firstName);

    String getMiddleName();

    void setMiddleName(String middleName);

    String getLastName();

    void setLastName(String lastName);

    String getLink();

    void setLink(String link);

    String getUsername();

    void setUsername(String username);

    String getBirthday();

    void setBirthday(String birthday);
}
