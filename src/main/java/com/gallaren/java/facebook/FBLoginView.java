/*
 * Puts the Facebook SDK LoginButton inside a UIView and reports fetched user info to a delegate.
 * The constructor sizes the button to its content, sets its background and makes it the wrapped
 * view. It also registers a callback that wraps each GraphUser in an FBGraphUser for
 * loginViewFetchedUserInfo, the only delegate method this class calls.
 */
package com.gallaren.java.facebook;

import android.view.ViewGroup;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.uikit.UIView;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

import com.gallaren.java.R;

public class FBLoginView extends UIView {

    private LoginButton loginView;

    public LoginButton getLoginView() {
        return loginView;
    }

    public void setLoginView(LoginButton loginView) {
        this.loginView = loginView;
    }

    public FBLoginView() {
        super(GenericMainContext.sharedContext);

        setLoginView(new LoginButton(GenericMainContext.sharedContext));
        getLoginView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getLoginView().setBackgroundResource(R.drawable.facebook_login_background);
        setWrappedView(getLoginView());

        getLoginView().setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {

            public void onUserInfoFetched(GraphUser user) {

                FBGraphUser graphUser = new FBGraphUser();
                graphUser.setWrappedUser(user);

                // delegate is read with no null check, so setDelegate must run before the button
                // fetches user info.
                delegate.loginViewFetchedUserInfo(FBLoginView.this, graphUser);

            }
        });
    }

    public void initWithReadPermissions(NSArray permissions) {
        // Copies the wrapped list into a new ArrayList. The cast is unchecked, so a non-String
        // element fails only when it is read as a String.
        List<String> javaPermissions = new ArrayList<String>((List<String>) permissions.getWrappedList());
        getLoginView().setReadPermissions(javaPermissions);
    }

    private FBLoginViewDelegate delegate;

    public FBLoginViewDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(FBLoginViewDelegate delegate) {
        this.delegate = delegate;
    }

}
