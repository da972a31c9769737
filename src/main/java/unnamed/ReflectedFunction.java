/*
 * A two-argument property reference whose reflected form comes from the shared factory in
 * computeReflected; invoke calls that property's getter with both arguments.
 */
package unnamed;

public final class ReflectedFunction extends PropertyReferenceBase implements TwoArgProperty
{

    public ReflectedFunction(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags) {
        super(receiver, owner, name, signature, flags);

    }


    @Override
    public final PropertyGetter getCallable() {
        // The cast requires the reflected object to be a TwoArgProperty; anything else throws
        // ClassCastException.
        return ((TwoArgProperty) getReflected()).getCallable();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionBridge.factory.property2(this);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return getCallable().call(p1, p2);
    }
}
