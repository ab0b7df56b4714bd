// Stand-in for Mojang's DataFixerUpper Codec (not the real library): turns a value into plain data and back.
package com.mojang.serialization;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);
}
