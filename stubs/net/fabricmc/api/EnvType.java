// Stand-in for Fabric Loader (not the real library): only what Liberty Sea Tail calls.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
