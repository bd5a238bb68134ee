package com.welsabex.gestselmobile;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runner Robolectric pentru testele care trimit e-mail prin jakarta.mail (MailService). Robolectric lasa pachetele
 * com.sun.* (implementarea, com.sun.mail) incarcatorului de clase de deasupra sandbox-ului, dar ia jakarta.* (API-ul)
 * in sandbox: furnizorii si transportul SMTP nu ar mai fi subtipuri ale claselor API-ului ("IMAPProvider not a
 * subtype"). Aici si jakarta.* ramane incarcatorului de deasupra, ca API-ul si implementarea sa vina din acelasi loc.
 */
public class RulareCuEmail extends RobolectricTestRunner {

    public RulareCuEmail(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // InstrumentationConfiguration.equals nu compara pachetele lasate afara: fara clasa de mai jos (care intra in
        // equals) Robolectric ar refolosi sandbox-ul unei clase de test obisnuite rulate inainte, cu jakarta.* inauntru
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("jakarta.")
                .doNotAcquireClass("jakarta.mail.Session").build();
    }
}
