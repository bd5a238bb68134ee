/*
 * Holds the subject, recipient list, body text and optional attachment path for one outgoing
 * message, plus a signature block. Every constructor fills the signature from the unit header data
 * in Biblio.genunit, so that object must be loaded before an Email is created. setSemnatura can
 * replace the signature afterwards.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails;

import com.welsabex.gestselmobile.Biblio;

public class Email {
    private String semnatura;

    private String subject;
    /**
     * Several comma-separated addresses are accepted, since MailService parses this value with
     * InternetAddress.parse.
     */
    private String to;
    private String message;
    private String attachmentPath;

    public Email()
    {
        semnatura=daSemnaturaStandard();
    }

    public Email(String subject,String to,String message)
    {
        this.subject=subject;
        this.to=to;
        this.message=message;
        semnatura=daSemnaturaStandard();
    }

    public Email(String subject,String to,String message,String attachmentPath)
    {
        this.subject=subject;
        this.to=to;
        this.message=message;
        this.attachmentPath=attachmentPath;
        semnatura=daSemnaturaStandard();
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public void setSemnatura(String semnatura) {
        this.semnatura = semnatura;
    }

    public String getSemnatura() { return semnatura;}


    /**
     * Builds the signature by joining trimmed fields with "\n\r": the first header line, then the
     * second header line only when it is non-blank, then fiscal code, address and locality. The
     * work-point line is added only when its address is non-blank, and email comes last. The
     * mandatory fields are appended even when blank, which leaves a label with nothing after it.
     */
    private String daSemnaturaStandard() {
        String semnatura=Biblio.genunit.getANTET1().trim();
        if(!Biblio.genunit.getANTET2().trim().isEmpty()){
            semnatura+="\n\r"+Biblio.genunit.getANTET2().trim();
        }
        semnatura+="\n\rCod Fiscal: "+Biblio.genunit.getCOD_FISCAL().trim();
        semnatura+="\n\rAdresa: "+Biblio.genunit.getADRESA().trim();
        semnatura+="\n\rLoc.: "+Biblio.genunit.getLOCALITATE().trim();
        if(!Biblio.genunit.getADRESAP().trim().isEmpty())
            semnatura+="\n\rPct.Lucru.: "+Biblio.genunit.getADRESAP().trim()+", Loc. "+Biblio.genunit.getLOCALITATP().trim()+", Jud. "+Biblio.genunit.getCOD_JUDETP().trim();
        semnatura+="\n\rEmail: "+Biblio.genunit.getEMAIL().trim();

        return semnatura;
    };
}
