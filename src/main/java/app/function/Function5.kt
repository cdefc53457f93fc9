/*
 * Its only member, create, takes four strings and a nullable Int and returns a UnitValue.
 */
package app.function

import app.types.UnitValue

public interface Function5<P1, in P2, in P3, in P4, in P5, out R> : Function<R> {
    public fun create(p1: String, p2: String, p3: String, p4: String, p5: Int?): UnitValue
}
