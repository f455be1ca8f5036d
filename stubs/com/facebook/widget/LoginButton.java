/*
 * Stand-in for the Facebook Android SDK 3.x LoginButton: pressing it opens the active Session as the stand-in user
 * (Session.setStandInUser) with the read permissions set, then reads "me" and hands the user to the
 * UserInfoChangedCallback.
 */
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginButton extends Button {

    public interface UserInfoChangedCallback {
        void onUserInfoFetched(GraphUser user);
    }

    private List<String> readPermissions = new ArrayList<String>();
    private UserInfoChangedCallback userInfoChangedCallback;

    /**
     * Only a Context constructor, so unlike the SDK's button this one cannot be inflated from a
     * layout, which needs a Context and AttributeSet constructor.
     */
    public LoginButton(Context context) {
        super(context);
        setText("Log in with Facebook");
        setTextColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every press signs in again; the SDK's button logs out instead when a session is
                // already open.
                Session session = Session.openActiveSession(readPermissions);
                if (session.isOpened() && userInfoChangedCallback != null) {
                    userInfoChangedCallback.onUserInfoFetched(new User(session.request("me", null, "GET")));
                }
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = permissions;
    }

    public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
        userInfoChangedCallback = callback;
    }

    /** A user over the Graph fields of "me". */
    private static class User implements GraphUser {
        private final Map<String, Object> fields;

        User(Map<String, Object> fields) {
            this.fields = fields;
        }

        private String get(String key) {
            Object value = fields.get(key);
            return value == null ? null : value.toString();
        }

        public String getId() { return get("id"); }
        public String getName() { return get("name"); }
        public void setName(String name) { fields.put("name", name); }
        public String getFirstName() { return get("first_name"); }
        public void setFirstName(String firstName) { fields.put("first_name", firstName); }
        public String getMiddleName() { return get("middle_name"); }
        public void setMiddleName(String middleName) { fields.put("middle_name", middleName); }
        public String getLastName() { return get("last_name"); }
        public void setLastName(String lastName) { fields.put("last_name", lastName); }
        public String getLink() { return get("link"); }
        public void setLink(String link) { fields.put("link", link); }
        public String getUsername() { return get("username"); }
        public void setUsername(String username) { fields.put("username", username); }
        public String getBirthday() { return get("birthday"); }
        public void setBirthday(String birthday) { fields.put("birthday", birthday); }
    }
}
