package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 11 (0x0B). */
public class ProtocolHandler11 implements ProtocolHandler {
}
