// Stand-in for DrawableDsl's Shape enum (com.github.forJrking:DrawableDsl, served only on
// JitPack): the one constant the code passes to its drawable builder.
package com.github.forjrking.drawable;

public enum Shape {
    RECTANGLE
}
