/*
 * Sends one Email over SMTP with jakarta.mail, using the server, port, TLS flag, sender and
 * credentials read from Biblio settings. The constructor builds a Session from those settings
 * once. sendEmail then renders the message text, subject and signature into HTML through
 * EmailHTML, adds the file at the attachment path if one is set, and sends. Failures are caught
 * and returned as a SendMailResponse with success false and the exception message, instead of
 * being thrown.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.Rapoarte.HTML.EmailHTML;

import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.File;
import java.util.Properties;

public class MailService {
    

    Properties prop;
    Session session;

    Context ctx;

    public MailService(Context ctx)
    {
        this.ctx=ctx;

        prop = new Properties();
        prop.put("mail.smtp.auth", true);
        prop.put("mail.smtp.starttls.enable", Biblio.p_eml_UseSSL);
        prop.put("mail.smtp.host", Biblio.p_eml_Server);
        prop.put("mail.smtp.port", Biblio.tryCastString( Biblio.p_eml_ServerPort));

        // The authenticator reads username and password only when the session asks for credentials
        // at send time. Field initializers run before the constructor body, so both hold the
        // Biblio values taken when this object was built.
        session = Session.getInstance(prop,
                new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(username, password);
                    }
                });

    }



    String username = Biblio.p_eml_UserName;
    String password = Biblio.p_eml_Password;

    public SendMailResponse sendEmail(Email email){
        try {

            Message message = new MimeMessage(session);
            message.setFrom(new InternetAddress(Biblio.p_eml_From));
            message.setRecipients(
                    Message.RecipientType.TO,
                    InternetAddress.parse(email.getTo())
            );
            message.setSubject(email.getSubject());

            String msg = email.getMessage();

            //email-ul
            EmailHTML bodyHTML=new EmailHTML(ctx);
            bodyHTML.setContinut(msg);
            bodyHTML.setSubiect(email.getSubject());
            bodyHTML.setSemnatura(email.getSemnatura());

            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            mimeBodyPart.setContent(bodyHTML.getHTML(), "text/html; charset=utf-8");

            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(mimeBodyPart);


            //atasamente
            if(email.getAttachmentPath()!=null && !email.getAttachmentPath().isEmpty())
            {
                MimeBodyPart attachmentBodyPart= new MimeBodyPart();
                //accept path file only
                File attacment = new File(email.getAttachmentPath());
                attachmentBodyPart.attachFile(attacment);
                multipart.addBodyPart(attachmentBodyPart);
            }

            message.setContent(multipart);

            Transport.send(message);


        } catch (Exception ex){
            ex.printStackTrace();
            SendMailResponse smr=new SendMailResponse();
            smr.setSuccess(false);
            smr.setMessage(ex.getMessage());
            return  smr;
        }

        // Reached only when Transport.send returned without an exception; no message text is set
        // on success.
        SendMailResponse smr=new SendMailResponse();
        smr.setSuccess(true);

        return smr;
    }

}
