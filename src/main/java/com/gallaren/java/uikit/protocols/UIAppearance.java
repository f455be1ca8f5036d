package com.gallaren.java.uikit.protocols;

//imitates UIAppearance api from iOS
public interface UIAppearance {
    /**
     * Returns Object, so callers must cast the result to the concrete appearance type.
     */
    Object appearance();
    /**
     * Takes a container instance, not a Class, despite the parameter name.
     */
    Object appearanceWhenContainedIn(UIAppearanceContainer containerClass);
}
