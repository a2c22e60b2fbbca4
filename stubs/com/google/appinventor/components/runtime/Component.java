/*
 * Stand-in for the component runtime's Component: what raises events to the blocks.
 */
package com.google.appinventor.components.runtime;

public interface Component {

    /** The form whose blocks handle this component's events. */
    HandlesEventDispatching getDispatchDelegate();
}
