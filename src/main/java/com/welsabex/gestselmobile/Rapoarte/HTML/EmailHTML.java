/*
 * Builds an HTML email body. The setters store the content, subject and signature with line breaks
 * turned into <BR>. getHTML picks a template and fills its ~continut~, ~subiect~ and ~semnatura~
 * placeholders, or wraps the content in a bare page when no template is found. setContinut,
 * setSubiect and setSemnatura must be called before getHTML, since String.replace and isEmpty
 * throw NullPointerException on the null fields.
 */
package com.welsabex.gestselmobile.Rapoarte.HTML;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.Rapoarte.HTML.Interfaces.RaportHTML;

public class EmailHTML implements RaportHTML {

    String nume_fis_template ;
    String bodyEmail;
    String template="";
    String continut;
    Context ctx;
    String subiect;
    String semnatura;
    public EmailHTML(Context ctx)
    {
        this.ctx=ctx;
    }
    public void setContinut(String continut) {
        // "\n\r" is folded to "\n" first so it yields a single <BR>, e.g. "a\n\rb" becomes
        // "a<BR>b".
        this.continut = continut.replace("\n\r","\n").replace("\n","<BR>");
    }
    public void setSemnatura(String semnatura) {
        this.semnatura = semnatura.replace("\n\r","\n").replace("\n","<BR>");
    }
    public void setTemplate(String template) {
        this.template =template;
    }
    public void setSubiect(String subiect) {
        this.subiect = subiect.replace("\n\r","\n").replace("\n","<BR>");
    }
    public void setNume_fis_template(String nume_fis_template)
    {
        this.nume_fis_template=nume_fis_template;
    }

    public void setBodyEmail(String bodyEmail) {
        this.bodyEmail = bodyEmail;
    }

    @Override
    public String getNumeRaport() {
        return null;
    }

    @Override
    public String getHTML()
    {
        // Template order: the stored report named by nume_fis_template, then the one from
        // setTemplate, then EMAIL_GENERIC.
        if (nume_fis_template!=null && !nume_fis_template.isEmpty()) {
            GenericDA gda = new GenericDA(ctx);
            String template2 = gda.get_report_html_db(nume_fis_template);
            if (!template2.isEmpty())
                template = template2;
        }
        // fara sablon propriu se foloseste sablonul generic de email
        if (template==null || template.isEmpty()){
            template = Biblio.da_template_html("EMAIL_GENERIC",ctx);
        }
        if (template!=null && !template.isEmpty()) {
            // Any value given through setBodyEmail is overwritten here.
            bodyEmail = template.replace("~continut~",continut).replace("~subiect~",subiect).replace("~semnatura~",semnatura);
        }else {
            String corp = continut;
            if (!semnatura.isEmpty())
                corp = continut.trim()+"<BR>\n<BR>\n"+semnatura.trim();
            bodyEmail = "<html><body>"+corp+"</body></html>";
        }
        return bodyEmail;
    }
}
