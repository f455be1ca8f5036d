package com.gallaren.java.uikit.protocols;

//marker interface without methods
public interface UILayoutSupport {}
