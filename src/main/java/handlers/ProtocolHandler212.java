package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 212 (0xD4). */
public class ProtocolHandler212 implements ProtocolHandler {
}
