// Stand-in pentru serviciul de licente al producatorului (coduri de activare, activare temporara), care nu
// poate fi avut aici: refuza intotdeauna.
package standin.licente;

public final class ServiciuLicente {
    private ServiciuLicente() {
    }

    /** Codul de activare pentru dispozitiv (activare, activare online); "" = refuz, niciun cod. */
    public static String codActivare(String codDispozitiv) {
        return "";
    }

    /** Cere activarea temporara a dispozitivului (cu sau fara cod); data expirarii, sau "" = refuz. */
    public static String activareTemporara(String codDispozitiv, String cod) {
        return "";
    }
}
