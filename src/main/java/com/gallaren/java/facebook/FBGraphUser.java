package com.gallaren.java.facebook;

import com.facebook.model.GraphUser;
import com.gallaren.java.foundations.NSString;

/**
 * Adapts an SDK GraphUser. With nothing wrapped, getters return empty strings and setters do
 * nothing.
 */
public class FBGraphUser {

    private GraphUser wrapedUser;

    public GraphUser getWrapedUser() {
        return wrapedUser;
    }

    public void setWrapedUser(GraphUser wrapedUser) {
        this.wrapedUser = wrapedUser;
    }

    /**
     * Falls back to an empty NSString rather than null when no user is wrapped.
     */
    public NSString getId() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getId());
        }
        return new NSString("");
    }

    /**
     * Ignores its argument even when a user is wrapped, so the id cannot be changed through this
     * adapter.
     */
    public void setId(NSString id) {
    }

    public NSString getName() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getName());
        }
        return new NSString("");
    }

    /**
     * The argument is dereferenced only when a user is wrapped, so a null name throws only in that
     * case.
     */
    public void setName(NSString name) {
        if (wrapedUser != null) {
            wrapedUser.setName(name.getWrappedString());
        }
    }

    public NSString getFirstName() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getFirstName());
        }
        return new NSString("");
    }

    /**
     * Writes through to the wrapped GraphUser; with no user wrapped, the value is dropped without
     * error.
     */
    public void setFirstName(NSString firstName) {
        if (wrapedUser != null) {
            wrapedUser.setFirstName(firstName.getWrappedString());
        }
    }

    public NSString getMiddleName() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getMiddleName());
        }
        return new NSString("");
    }

    public void setMiddleName(NSString middlename) {
        if (wrapedUser != null) {
            wrapedUser.setMiddleName(middlename.getWrappedString());
        }
    }

    public NSString getLastName() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getLastName());
        }
        return new NSString("");
    }

    public void setLastName(NSString lastname) {
        if (wrapedUser != null) {
            wrapedUser.setLastName(lastname.getWrappedString());
        }
    }

    public NSString getLink() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getLink());
        }
        return new NSString("");
    }

    public void setLink(NSString link) {
        if (wrapedUser != null) {
            wrapedUser.setLink(link.getWrappedString());
        }
    }

    public NSString getUsername() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getUsername());
        }
        return new NSString("");
    }

    public void setUsername(NSString username) {
        if (wrapedUser != null) {
            wrapedUser.setUsername(username.getWrappedString());
        }
    }

    /**
     * The birthday is passed through as the SDK's string, with no date parsing.
     */
    public NSString getBirthday() {
        if (wrapedUser != null) {
            return new NSString(wrapedUser.getBirthday());
        }
        return new NSString("");
    }

    public void setBirthday(NSString birthday) {
        if (wrapedUser != null) {
            wrapedUser.setBirthday(birthday.getWrappedString());
        }
    }

}
