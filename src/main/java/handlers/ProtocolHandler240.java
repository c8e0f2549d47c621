package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 240 (0xF0). */
public class ProtocolHandler240 implements ProtocolHandler {
}
