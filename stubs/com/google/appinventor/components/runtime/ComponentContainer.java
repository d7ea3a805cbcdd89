// Stand-in for the blocks runtime's ComponentContainer: what a component is made in.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Activity $context();

    Form $form();

    /** Shows a view component made in this container. */
    void $add(AndroidViewComponent component);
}
