// Stand-in for the blocks runtime's HandlesEventDispatching: what a form does with an event
// raised by one of its components.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /**
     * There is no canDispatchEvent here, although App Inventor's interface has one and its
     * dispatcher checks it first.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
