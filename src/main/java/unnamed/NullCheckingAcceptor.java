/*
 * A singleton Acceptor whose accept never returns normally; a non-null first argument raises
 * ClassCastException. Loading the class registers a nested Entry chain with Registry.
 */
package unnamed;

public final class NullCheckingAcceptor implements Acceptor {
   public static final NullCheckingAcceptor INSTANCE = new NullCheckingAcceptor();

   static {
      Registry.register(Registry.wrap(Entry.class, Registry.tag(Registry.wrap(Entry.class, Registry.tag(Registry.wrap(Entry.class, new EntryStub(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object first, Object second) {
      if (first == null) {
         AcceptorTarget target = (AcceptorTarget)second;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
