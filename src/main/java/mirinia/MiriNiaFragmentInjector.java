package mirinia;

/**
 * Implemented by the fragment component (app.di2.FragmentInjector). MiriNiaFragment has no
 * injected fields, so its injecting base only casts the component to this type.
 */
public interface MiriNiaFragmentInjector {
}
