package app.contact;

import contact.ContactUsFragment;

/**
 * Implemented by the fragment component (app.di2.FragmentInjector); the fragment's injecting base
 * casts the component to this type to inject its fields.
 */
public interface ContactUsFragmentInjector {
    void injectPromo(ContactUsFragment fragment);
}
