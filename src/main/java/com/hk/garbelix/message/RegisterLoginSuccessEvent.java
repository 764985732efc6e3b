/*
 * Has no fields; an instance only marks that the event occurred.
 */
package com.hk.garbelix.message;

public class RegisterLoginSuccessEvent {

    public RegisterLoginSuccessEvent() {
        super();
    }

}
