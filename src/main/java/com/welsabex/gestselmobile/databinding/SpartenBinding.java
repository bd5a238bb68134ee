/*
 * Holds typed references to the views of the R.layout.sparten layout, so callers reach each widget
 * without repeating id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an existing view tree straight to bind. bind looks up
 * every required child by id in a fixed order and hands the results to the private constructor,
 * which only stores them in final fields. The fields never change after construction, so a binding
 * stays tied to the single view tree it was built from, and getRoot returns that tree's top view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is non-null once an instance exists, since bind throws before calling the constructor when any
 * lookup returns null.
 */
public final class SpartenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adrTextView;

  @NonNull
  public final LinearLayout adresaLayout;

  @NonNull
  public final LinearLayout aliasLayout;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * checkTVA and checkcuTVA are bound from two different ids, so each keeps its own checked state
   * and neither reflects the other.
   */
  @NonNull
  public final CheckBox checkTVA;

  @NonNull
  public final CheckBox checkcuTVA;

  @NonNull
  public final Button clearCod;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final LinearLayout codLayout;

  @NonNull
  public final LinearLayout denLayout;

  @NonNull
  public final LinearLayout denPersLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout functieLayout;

  @NonNull
  public final TextView functieTextView;

  /**
   * A RadioGroup keeps at most one RadioButton checked at a time. rbtnFizica and rbtnJuridica
   * below are RadioButton fields, but rbtnClient and rbtnFurnizor are declared as CheckBox despite
   * the shared prefix, so code must read each of those two with isChecked rather than through a
   * group selection.
   */
  @NonNull
  public final RadioGroup grupJF;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView idTextView1;

  @NonNull
  public final TextView idTextView2;

  @NonNull
  public final TextView idTextView3;

  @NonNull
  public final LinearLayout identificareLayout;

  @NonNull
  public final LinearLayout judetLayout;

  @NonNull
  public final TextView judetTextView;

  @NonNull
  public final LinearLayout layTva;

  @NonNull
  public final LinearLayout localitateLayout;

  @NonNull
  public final LinearLayout localitateTelLayout;

  @NonNull
  public final TextView localitateTextView;

  /**
   * Bound from R.id.localitate_TextView, while localitateTextView is bound from
   * R.id.localitateTextView. With underscores dropped, as den_persLayout becomes denPersLayout,
   * both ids reduce to the same name, so the suffix 1 keeps the two fields apart and they must not
   * be confused when editing either view.
   */
  @NonNull
  public final TextView localitateTextView1;

  @NonNull
  public final LinearLayout localizareLayout;

  @NonNull
  public final Button myJudet;

  @NonNull
  public final Button myTara;

  @NonNull
  public final LinearLayout persContactLayout;

  @NonNull
  public final CheckBox rbtnClient;

  @NonNull
  public final RadioButton rbtnFizica;

  @NonNull
  public final CheckBox rbtnFurnizor;

  @NonNull
  public final RadioButton rbtnJuridica;

  @NonNull
  public final LinearLayout regComertLayout;

  @NonNull
  public final LinearLayout taraLayout;

  @NonNull
  public final TextView taraTextView;

  @NonNull
  public final TextView telFaxTextView;

  /**
   * Same pattern as localitateTextView1: telFaxTextView comes from R.id.tel_faxTextView and this
   * field from R.id.tel_fax_TextView, so swapping them would put text on the other widget.
   */
  @NonNull
  public final TextView telFaxTextView1;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final TextView telTextView;

  @NonNull
  public final TextView textViewCNP;

  @NonNull
  public final TextView textViewSERIE;

  /**
   * tipLAyout and tipLAyout1 keep the capital A of their ids R.id.tipLAyout and R.id.tipLAyout1,
   * so any reference needs that exact spelling.
   */
  @NonNull
  public final LinearLayout tipLAyout;

  @NonNull
  public final LinearLayout tipLAyout1;

  @NonNull
  public final LinearLayout tipPartenLayout;

  @NonNull
  public final EditText txtAdresa;

  @NonNull
  public final EditText txtAlias;

  @NonNull
  public final EditText txtCod;

  /**
   * Field names below drop the underscores of their ids, for example txtCodPost from
   * R.id.txtCod_post and txtTelContac from R.id.txtTel_contac, so search the layout by the id, not
   * by the field name.
   */
  @NonNull
  public final EditText txtCodPost;

  @NonNull
  public final EditText txtDenContac;

  @NonNull
  public final EditText txtDenumire;

  @NonNull
  public final EditText txtEmailContac;

  @NonNull
  public final EditText txtFax;

  @NonNull
  public final EditText txtFunctie;

  @NonNull
  public final EditText txtLocalitate;

  @NonNull
  public final EditText txtRegComert;

  @NonNull
  public final EditText txtTel;

  @NonNull
  public final EditText txtTelContac;

  /**
   * Only stores each argument. It does no lookups or null checks, relying on bind to pass non-null
   * views in the parameter order. Many neighbouring parameters share a type, so swapping two
   * LinearLayout or EditText arguments would still compile but bind the wrong widget. That is why
   * this list and the argument list at the end of bind have to be edited together.
   */
  private SpartenBinding(@NonNull LinearLayout rootView, @NonNull TextView adrTextView,
      @NonNull LinearLayout adresaLayout, @NonNull LinearLayout aliasLayout,
      @NonNull LinearLayout btnLayout, @NonNull CheckBox checkTVA, @NonNull CheckBox checkcuTVA,
      @NonNull Button clearCod, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull Button cmdScan, @NonNull LinearLayout codLayout, @NonNull LinearLayout denLayout,
      @NonNull LinearLayout denPersLayout, @NonNull LinearLayout emailLayout,
      @NonNull TextView emailTextView, @NonNull LinearLayout functieLayout,
      @NonNull TextView functieTextView, @NonNull RadioGroup grupJF, @NonNull TextView idTextView,
      @NonNull TextView idTextView1, @NonNull TextView idTextView2, @NonNull TextView idTextView3,
      @NonNull LinearLayout identificareLayout, @NonNull LinearLayout judetLayout,
      @NonNull TextView judetTextView, @NonNull LinearLayout layTva,
      @NonNull LinearLayout localitateLayout, @NonNull LinearLayout localitateTelLayout,
      @NonNull TextView localitateTextView, @NonNull TextView localitateTextView1,
      @NonNull LinearLayout localizareLayout, @NonNull Button myJudet, @NonNull Button myTara,
      @NonNull LinearLayout persContactLayout, @NonNull CheckBox rbtnClient,
      @NonNull RadioButton rbtnFizica, @NonNull CheckBox rbtnFurnizor,
      @NonNull RadioButton rbtnJuridica, @NonNull LinearLayout regComertLayout,
      @NonNull LinearLayout taraLayout, @NonNull TextView taraTextView,
      @NonNull TextView telFaxTextView, @NonNull TextView telFaxTextView1,
      @NonNull LinearLayout telLayout, @NonNull TextView telTextView,
      @NonNull TextView textViewCNP, @NonNull TextView textViewSERIE,
      @NonNull LinearLayout tipLAyout, @NonNull LinearLayout tipLAyout1,
      @NonNull LinearLayout tipPartenLayout, @NonNull EditText txtAdresa,
      @NonNull EditText txtAlias, @NonNull EditText txtCod, @NonNull EditText txtCodPost,
      @NonNull EditText txtDenContac, @NonNull EditText txtDenumire,
      @NonNull EditText txtEmailContac, @NonNull EditText txtFax, @NonNull EditText txtFunctie,
      @NonNull EditText txtLocalitate, @NonNull EditText txtRegComert, @NonNull EditText txtTel,
      @NonNull EditText txtTelContac) {
    this.rootView = rootView;
    this.adrTextView = adrTextView;
    this.adresaLayout = adresaLayout;
    this.aliasLayout = aliasLayout;
    this.btnLayout = btnLayout;
    this.checkTVA = checkTVA;
    this.checkcuTVA = checkcuTVA;
    this.clearCod = clearCod;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdScan = cmdScan;
    this.codLayout = codLayout;
    this.denLayout = denLayout;
    this.denPersLayout = denPersLayout;
    this.emailLayout = emailLayout;
    this.emailTextView = emailTextView;
    this.functieLayout = functieLayout;
    this.functieTextView = functieTextView;
    this.grupJF = grupJF;
    this.idTextView = idTextView;
    this.idTextView1 = idTextView1;
    this.idTextView2 = idTextView2;
    this.idTextView3 = idTextView3;
    this.identificareLayout = identificareLayout;
    this.judetLayout = judetLayout;
    this.judetTextView = judetTextView;
    this.layTva = layTva;
    this.localitateLayout = localitateLayout;
    this.localitateTelLayout = localitateTelLayout;
    this.localitateTextView = localitateTextView;
    this.localitateTextView1 = localitateTextView1;
    this.localizareLayout = localizareLayout;
    this.myJudet = myJudet;
    this.myTara = myTara;
    this.persContactLayout = persContactLayout;
    this.rbtnClient = rbtnClient;
    this.rbtnFizica = rbtnFizica;
    this.rbtnFurnizor = rbtnFurnizor;
    this.rbtnJuridica = rbtnJuridica;
    this.regComertLayout = regComertLayout;
    this.taraLayout = taraLayout;
    this.taraTextView = taraTextView;
    this.telFaxTextView = telFaxTextView;
    this.telFaxTextView1 = telFaxTextView1;
    this.telLayout = telLayout;
    this.telTextView = telTextView;
    this.textViewCNP = textViewCNP;
    this.textViewSERIE = textViewSERIE;
    this.tipLAyout = tipLAyout;
    this.tipLAyout1 = tipLAyout1;
    this.tipPartenLayout = tipPartenLayout;
    this.txtAdresa = txtAdresa;
    this.txtAlias = txtAlias;
    this.txtCod = txtCod;
    this.txtCodPost = txtCodPost;
    this.txtDenContac = txtDenContac;
    this.txtDenumire = txtDenumire;
    this.txtEmailContac = txtEmailContac;
    this.txtFax = txtFax;
    this.txtFunctie = txtFunctie;
    this.txtLocalitate = txtLocalitate;
    this.txtRegComert = txtRegComert;
    this.txtTel = txtTel;
    this.txtTelContac = txtTelContac;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have no
   * container to build LayoutParams from, and the view is not attached anywhere.
   */
  @NonNull
  public static SpartenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpartenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent, when given, is then used only to build the root's
    // LayoutParams, and inflate returns the layout root itself. With true it would return the
    // parent instead, and bind would search the wrong tree and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.sparten, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads reach bind only after inflating and possibly attaching, so a missing id
    // throws here while the new view may already sit inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all the required ids, not only one
   * inflated by the methods above. It either returns a fully filled binding or throws, and never
   * returns null.
   */
  @NonNull
  public static SpartenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // break missingId jumps past the return to the error path below. The block ends in a return,
    // so the code after it runs only after some lookup has broken out.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first missing
      // view is reported. If both adrTextView and txtTelContac are absent, the message names only
      // adrTextView's id.
      id = R.id.adrTextView;
      // findChildViewById returns null when no view with the id is found, which is the only
      // condition tested here. A found view of the wrong class is not tested but fails at this
      // assignment with ClassCastException.
      TextView adrTextView = ViewBindings.findChildViewById(rootView, id);
      if (adrTextView == null) {
        break missingId;
      }

      id = R.id.adresaLayout;
      LinearLayout adresaLayout = ViewBindings.findChildViewById(rootView, id);
      if (adresaLayout == null) {
        break missingId;
      }

      id = R.id.aliasLayout;
      LinearLayout aliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.checkTVA;
      CheckBox checkTVA = ViewBindings.findChildViewById(rootView, id);
      if (checkTVA == null) {
        break missingId;
      }

      id = R.id.checkcuTVA;
      CheckBox checkcuTVA = ViewBindings.findChildViewById(rootView, id);
      if (checkcuTVA == null) {
        break missingId;
      }

      id = R.id.clearCod;
      Button clearCod = ViewBindings.findChildViewById(rootView, id);
      if (clearCod == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdScan;
      Button cmdScan = ViewBindings.findChildViewById(rootView, id);
      if (cmdScan == null) {
        break missingId;
      }

      id = R.id.codLayout;
      LinearLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.denLayout;
      LinearLayout denLayout = ViewBindings.findChildViewById(rootView, id);
      if (denLayout == null) {
        break missingId;
      }

      // The id den_persLayout has an underscore that the local and field name denPersLayout lack.
      // Renaming the id in the layout means changing this R.id reference, not the field.
      id = R.id.den_persLayout;
      LinearLayout denPersLayout = ViewBindings.findChildViewById(rootView, id);
      if (denPersLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.functieLayout;
      LinearLayout functieLayout = ViewBindings.findChildViewById(rootView, id);
      if (functieLayout == null) {
        break missingId;
      }

      id = R.id.functieTextView;
      TextView functieTextView = ViewBindings.findChildViewById(rootView, id);
      if (functieTextView == null) {
        break missingId;
      }

      // Looked up as RadioGroup, so a view under this id that is not a RadioGroup fails here with
      // ClassCastException instead of the missing-view message.
      id = R.id.grupJF;
      RadioGroup grupJF = ViewBindings.findChildViewById(rootView, id);
      if (grupJF == null) {
        break missingId;
      }

      id = R.id.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.idTextView1;
      TextView idTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextView1 == null) {
        break missingId;
      }

      id = R.id.idTextView2;
      TextView idTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (idTextView2 == null) {
        break missingId;
      }

      id = R.id.idTextView3;
      TextView idTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (idTextView3 == null) {
        break missingId;
      }

      id = R.id.identificareLayout;
      LinearLayout identificareLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificareLayout == null) {
        break missingId;
      }

      id = R.id.judetLayout;
      LinearLayout judetLayout = ViewBindings.findChildViewById(rootView, id);
      if (judetLayout == null) {
        break missingId;
      }

      id = R.id.judetTextView;
      TextView judetTextView = ViewBindings.findChildViewById(rootView, id);
      if (judetTextView == null) {
        break missingId;
      }

      id = R.id.layTva;
      LinearLayout layTva = ViewBindings.findChildViewById(rootView, id);
      if (layTva == null) {
        break missingId;
      }

      id = R.id.localitateLayout;
      LinearLayout localitateLayout = ViewBindings.findChildViewById(rootView, id);
      if (localitateLayout == null) {
        break missingId;
      }

      // Underscore id again: localitate_telLayout fills localitateTelLayout.
      id = R.id.localitate_telLayout;
      LinearLayout localitateTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (localitateTelLayout == null) {
        break missingId;
      }

      id = R.id.localitateTextView;
      TextView localitateTextView = ViewBindings.findChildViewById(rootView, id);
      if (localitateTextView == null) {
        break missingId;
      }

      // Distinct from R.id.localitateTextView looked up just above. This result fills
      // localitateTextView1, matching the constructor position right after localitateTextView.
      id = R.id.localitate_TextView;
      TextView localitateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (localitateTextView1 == null) {
        break missingId;
      }

      id = R.id.localizareLayout;
      LinearLayout localizareLayout = ViewBindings.findChildViewById(rootView, id);
      if (localizareLayout == null) {
        break missingId;
      }

      id = R.id.myJudet;
      Button myJudet = ViewBindings.findChildViewById(rootView, id);
      if (myJudet == null) {
        break missingId;
      }

      id = R.id.myTara;
      Button myTara = ViewBindings.findChildViewById(rootView, id);
      if (myTara == null) {
        break missingId;
      }

      id = R.id.pers_contactLayout;
      LinearLayout persContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (persContactLayout == null) {
        break missingId;
      }

      // Assigned to CheckBox. A RadioButton under this id would not match, because RadioButton is
      // not a CheckBox subclass, so the layout must declare these two ids as CheckBox or a
      // subclass of it.
      id = R.id.rbtnClient;
      CheckBox rbtnClient = ViewBindings.findChildViewById(rootView, id);
      if (rbtnClient == null) {
        break missingId;
      }

      // rbtnFizica and rbtnJuridica are read as RadioButton. They sit at different positions than
      // the CheckBox lookups between them, which follow alphabetical id order rather than grouping
      // by type.
      id = R.id.rbtnFizica;
      RadioButton rbtnFizica = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFizica == null) {
        break missingId;
      }

      id = R.id.rbtnFurnizor;
      CheckBox rbtnFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFurnizor == null) {
        break missingId;
      }

      id = R.id.rbtnJuridica;
      RadioButton rbtnJuridica = ViewBindings.findChildViewById(rootView, id);
      if (rbtnJuridica == null) {
        break missingId;
      }

      id = R.id.reg_comertLayout;
      LinearLayout regComertLayout = ViewBindings.findChildViewById(rootView, id);
      if (regComertLayout == null) {
        break missingId;
      }

      id = R.id.taraLayout;
      LinearLayout taraLayout = ViewBindings.findChildViewById(rootView, id);
      if (taraLayout == null) {
        break missingId;
      }

      id = R.id.taraTextView;
      TextView taraTextView = ViewBindings.findChildViewById(rootView, id);
      if (taraTextView == null) {
        break missingId;
      }

      // tel_faxTextView fills telFaxTextView. The next lookup, tel_fax_TextView, fills
      // telFaxTextView1.
      id = R.id.tel_faxTextView;
      TextView telFaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (telFaxTextView == null) {
        break missingId;
      }

      id = R.id.tel_fax_TextView;
      TextView telFaxTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (telFaxTextView1 == null) {
        break missingId;
      }

      id = R.id.telLayout;
      LinearLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.telTextView;
      TextView telTextView = ViewBindings.findChildViewById(rootView, id);
      if (telTextView == null) {
        break missingId;
      }

      id = R.id.textViewCNP;
      TextView textViewCNP = ViewBindings.findChildViewById(rootView, id);
      if (textViewCNP == null) {
        break missingId;
      }

      id = R.id.textViewSERIE;
      TextView textViewSERIE = ViewBindings.findChildViewById(rootView, id);
      if (textViewSERIE == null) {
        break missingId;
      }

      id = R.id.tipLAyout;
      LinearLayout tipLAyout = ViewBindings.findChildViewById(rootView, id);
      if (tipLAyout == null) {
        break missingId;
      }

      id = R.id.tipLAyout1;
      LinearLayout tipLAyout1 = ViewBindings.findChildViewById(rootView, id);
      if (tipLAyout1 == null) {
        break missingId;
      }

      id = R.id.tip_partenLayout;
      LinearLayout tipPartenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipPartenLayout == null) {
        break missingId;
      }

      id = R.id.txtAdresa;
      EditText txtAdresa = ViewBindings.findChildViewById(rootView, id);
      if (txtAdresa == null) {
        break missingId;
      }

      id = R.id.txtAlias;
      EditText txtAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAlias == null) {
        break missingId;
      }

      id = R.id.txtCod;
      EditText txtCod = ViewBindings.findChildViewById(rootView, id);
      if (txtCod == null) {
        break missingId;
      }

      // From here on, several ids mix an underscore into the name (txtCod_post, txtDen_contac,
      // txtEmail_contac, txtTel_contac), while their locals are written without it.
      id = R.id.txtCod_post;
      EditText txtCodPost = ViewBindings.findChildViewById(rootView, id);
      if (txtCodPost == null) {
        break missingId;
      }

      id = R.id.txtDen_contac;
      EditText txtDenContac = ViewBindings.findChildViewById(rootView, id);
      if (txtDenContac == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      EditText txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtEmail_contac;
      EditText txtEmailContac = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailContac == null) {
        break missingId;
      }

      id = R.id.txtFax;
      EditText txtFax = ViewBindings.findChildViewById(rootView, id);
      if (txtFax == null) {
        break missingId;
      }

      id = R.id.txtFunctie;
      EditText txtFunctie = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctie == null) {
        break missingId;
      }

      id = R.id.txtLocalitate;
      EditText txtLocalitate = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalitate == null) {
        break missingId;
      }

      id = R.id.txtRegComert;
      EditText txtRegComert = ViewBindings.findChildViewById(rootView, id);
      if (txtRegComert == null) {
        break missingId;
      }

      id = R.id.txtTel;
      EditText txtTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTel == null) {
        break missingId;
      }

      id = R.id.txtTel_contac;
      EditText txtTelContac = ViewBindings.findChildViewById(rootView, id);
      if (txtTelContac == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast happens here, after all
      // children are found, so a tree with every id but a non-LinearLayout root fails at this
      // point. The argument order must match the constructor parameter by parameter.
      return new SpartenBinding((LinearLayout) rootView, adrTextView, adresaLayout, aliasLayout,
          btnLayout, checkTVA, checkcuTVA, clearCod, cmdAccept, cmdRenunt, cmdScan, codLayout,
          denLayout, denPersLayout, emailLayout, emailTextView, functieLayout, functieTextView,
          grupJF, idTextView, idTextView1, idTextView2, idTextView3, identificareLayout,
          judetLayout, judetTextView, layTva, localitateLayout, localitateTelLayout,
          localitateTextView, localitateTextView1, localizareLayout, myJudet, myTara,
          persContactLayout, rbtnClient, rbtnFizica, rbtnFurnizor, rbtnJuridica, regComertLayout,
          taraLayout, taraTextView, telFaxTextView, telFaxTextView1, telLayout, telTextView,
          textViewCNP, textViewSERIE, tipLAyout, tipLAyout1, tipPartenLayout, txtAdresa, txtAlias,
          txtCod, txtCodPost, txtDenContac, txtDenumire, txtEmailContac, txtFax, txtFunctie,
          txtLocalitate, txtRegComert, txtTel, txtTelContac);
    }
    // Converts the numeric id of the failed lookup into its resource name in package:type/entry
    // form. For example, a missing checkTVA is reported with a name ending in id/checkTVA. This
    // call throws Resources.NotFoundException if the id is unknown to the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate overloads never
    // receive a partly filled binding. The message carries the resource name, not the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
