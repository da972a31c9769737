/*
 * A property read with two arguments: the instance that declares it and the receiver it extends.
 */
package unnamed;

public interface TwoArgProperty {
    PropertyGetter getCallable();

    Object invoke(Object p1, Object p2);
}
