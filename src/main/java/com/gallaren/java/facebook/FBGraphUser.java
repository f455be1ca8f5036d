/*
 * Adapts a Facebook SDK GraphUser to getters and setters that use NSString. Every getter reads the
 * wrapped user when one is set and otherwise returns a new empty NSString, so callers get a
 * non-null NSString before login data arrives. The setters write through to the wrapped user and
 * drop the value without error when no user is wrapped. FBLoginView builds one of these around
 * each user its login button fetches.
 */
package com.gallaren.java.facebook;

import com.facebook.model.GraphUser;
import com.gallaren.java.foundations.NSString;

public class FBGraphUser {

    /**
     * Null until setWrappedUser is called, and every accessor below checks it before use.
     */
    private GraphUser wrappedUser;

    public GraphUser getWrappedUser() {
        return wrappedUser;
    }

    public void setWrappedUser(GraphUser wrappedUser) {
        this.wrappedUser = wrappedUser;
    }

    public NSString getId() {
        if (wrappedUser != null) {
            // Each call builds a fresh NSString, so comparing two results by reference fails even
            // for the same user.
            return new NSString(wrappedUser.getId());
        }
        return new NSString("");
    }

    public void setId(NSString id) {
    }

    public NSString getName() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getName());
        }
        return new NSString("");
    }

    public void setName(NSString name) {
        if (wrappedUser != null) {
            // name must be non-null here because getWrappedString is called on it. With no wrapped
            // user, a null name is never touched. The same holds for each setter below.
            wrappedUser.setName(name.getWrappedString());
        }
    }

    public NSString getFirstName() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getFirstName());
        }
        return new NSString("");
    }

    public void setFirstName(NSString firstName) {
        if (wrappedUser != null) {
            wrappedUser.setFirstName(firstName.getWrappedString());
        }
    }

    public NSString getMiddleName() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getMiddleName());
        }
        return new NSString("");
    }

    public void setMiddleName(NSString middlename) {
        if (wrappedUser != null) {
            wrappedUser.setMiddleName(middlename.getWrappedString());
        }
    }

    public NSString getLastName() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getLastName());
        }
        return new NSString("");
    }

    public void setLastName(NSString lastname) {
        if (wrappedUser != null) {
            wrappedUser.setLastName(lastname.getWrappedString());
        }
    }

    public NSString getLink() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getLink());
        }
        return new NSString("");
    }

    public void setLink(NSString link) {
        if (wrappedUser != null) {
            wrappedUser.setLink(link.getWrappedString());
        }
    }

    public NSString getUsername() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getUsername());
        }
        return new NSString("");
    }

    public void setUsername(NSString username) {
        if (wrappedUser != null) {
            wrappedUser.setUsername(username.getWrappedString());
        }
    }

    public NSString getBirthday() {
        if (wrappedUser != null) {
            return new NSString(wrappedUser.getBirthday());
        }
        return new NSString("");
    }

    public void setBirthday(NSString birthday) {
        if (wrappedUser != null) {
            wrappedUser.setBirthday(birthday.getWrappedString());
        }
    }

}
