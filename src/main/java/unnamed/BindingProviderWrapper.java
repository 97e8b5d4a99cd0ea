/*
 * Forwards to the provider held in a shared BindingHolder once it has been set, and prints as
 * "Provider<" plus the binding key plus ">".
 */
package unnamed;

final class BindingProviderWrapper
    implements com.google.inject.co
{

    final BindingHolder binder;

    public final Object a()
    {
        // The holder's provider is only usable after it is filled in, so a null provider fails
        // here with this message instead of a null dereference.
        ArgumentChecks.checkState(binder.provider != null, "This Provider cannot be used until the Injector has been created.");
        return binder.provider.a();
    }

    public final String toString()
    {
        return (new StringBuilder("Provider<")).append(binder.binding.getKey()).append(">").toString();
    }

    BindingProviderWrapper(BindingHolder bindingholder)
    {
        binder = bindingholder;
    }
}
