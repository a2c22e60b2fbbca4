/*
 * Stand-in for the component runtime's Button: a push button that raises Click when tapped.
 */
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {

    public Button(Form container) {
        super(container, new android.widget.Button(container));
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    }

    public void Text(String text) {
        ((android.widget.Button) view).setText(text);
    }
}
