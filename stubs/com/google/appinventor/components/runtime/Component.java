// Stand-in for the blocks runtime's Component: a block component, which raises its events
// through its form.
package com.google.appinventor.components.runtime;

public interface Component {
    /** -2 in a Width or Height property: fill the parent. */
    int LENGTH_FILL_PARENT = -2;
    /** -1 in a Width or Height property: as large as the content. */
    int LENGTH_PREFERRED = -1;

    HandlesEventDispatching getDispatchDelegate();
}
