/*
 * HelloMessage built with seq 2 instead of the default 1.
 */
package app.protocol.messages;

import params.HelloParams;

/**
 * Inherits the name "HelloMessage", since the parent passes HelloMessage.class.
 */
public class HelloAckMessage extends HelloMessage {

    public HelloAckMessage(HelloParams data) {
        super(2, data);
    }
}
