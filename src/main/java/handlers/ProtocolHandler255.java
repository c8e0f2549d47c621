package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 255 (0xFF). */
public class ProtocolHandler255 implements ProtocolHandler {
}
