/*
 * Holds typed references to the views of the sparten_new layout, so callers reach each widget
 * through a field instead of repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated tree to bind, and both inflate paths
 * end in bind. bind looks up every required view by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming that id, so a binding either has every
 * field set or is never created. The fields are final and set once by the private constructor, so
 * a binding stays tied to the view tree it was built from; inflating again yields a new binding
 * with new views.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Implements ViewBinding, so any code that accepts a ViewBinding can take this object and reach
 * the layout's top view through getRoot.
 */
public final class SpartenNewBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; it stays private and is reached only through getRoot, which
   * narrows the return type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; bind passes in only lookups
   * that came back non-null, which is what the NonNull annotations rely on.
   */
  @NonNull
  public final TextView adrTextView;

  @NonNull
  public final RelativeLayout buttonLayout;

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
  public final TextView emailTextView;

  @NonNull
  public final TextView functieTextView;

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
  public final TextView judetTextView;

  @NonNull
  public final LinearLayout layTva;

  @NonNull
  public final TextView lblAlias;

  @NonNull
  public final TextView lblCodPostal;

  @NonNull
  public final TextView lblDenParten;

  @NonNull
  public final TextView lblFax;

  @NonNull
  public final TextView lblLocalitate;

  @NonNull
  public final TextView lblPersContact;

  @NonNull
  public final TextView lblTelefon;

  @NonNull
  public final LinearLayout localizareLayout;

  @NonNull
  public final Button myJudet;

  @NonNull
  public final Button myTara;

  /**
   * The field name is camel case but bind looks it up with R.id.pers_contactLayout, so searching
   * the layout XML for the field name alone will not find this view.
   */
  @NonNull
  public final LinearLayout persContactLayout;

  @NonNull
  public final RadioGroup radioTipPart;

  /**
   * Declared as CheckBox, not RadioButton like rbtnFizica and rbtnJuridica, so its checked state
   * is read and set on its own with isChecked and setChecked.
   */
  @NonNull
  public final CheckBox rbtnClient;

  @NonNull
  public final RadioButton rbtnFizica;

  /**
   * Also a CheckBox, like rbtnClient; if the view type in the layout changes, this field type must
   * change too, or the assignment in bind fails with a ClassCastException because
   * findChildViewById returns its generic type unchecked.
   */
  @NonNull
  public final CheckBox rbtnFurnizor;

  @NonNull
  public final RadioButton rbtnJuridica;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView taraTextView;

  @NonNull
  public final TextView telTextView;

  @NonNull
  public final TextView textViewCNP;

  @NonNull
  public final TextView textViewSERIE;

  @NonNull
  public final LinearLayout tipLAyout;

  @NonNull
  public final LinearLayout tipLAyout1;

  /**
   * Looked up with R.id.tip_partenLayout; the underscore in the id is dropped in the field name.
   */
  @NonNull
  public final LinearLayout tipPartenLayout;

  @NonNull
  public final EditText txtAdresa;

  @NonNull
  public final EditText txtAlias;

  @NonNull
  public final EditText txtCod;

  /**
   * Looked up with R.id.txtCod_post; the same underscore-to-camel-case renaming applies to
   * txtDenContac, txtEmailContac and txtTelContac.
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
   * Private, so bind is the only path that creates a binding; it only stores the references it
   * receives and does no lookups, keeping every check in bind. The parameter order must match the
   * call at the end of bind one for one: many parameters share a type, so swapping two TextViews
   * would still compile and wire the wrong view to a field.
   */
  private SpartenNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adrTextView,
      @NonNull RelativeLayout buttonLayout, @NonNull CheckBox checkTVA,
      @NonNull CheckBox checkcuTVA, @NonNull Button clearCod, @NonNull Button cmdAccept,
      @NonNull Button cmdRenunt, @NonNull Button cmdScan, @NonNull TextView emailTextView,
      @NonNull TextView functieTextView, @NonNull RadioGroup grupJF, @NonNull TextView idTextView,
      @NonNull TextView idTextView1, @NonNull TextView idTextView2, @NonNull TextView idTextView3,
      @NonNull LinearLayout identificareLayout, @NonNull TextView judetTextView,
      @NonNull LinearLayout layTva, @NonNull TextView lblAlias, @NonNull TextView lblCodPostal,
      @NonNull TextView lblDenParten, @NonNull TextView lblFax, @NonNull TextView lblLocalitate,
      @NonNull TextView lblPersContact, @NonNull TextView lblTelefon,
      @NonNull LinearLayout localizareLayout, @NonNull Button myJudet, @NonNull Button myTara,
      @NonNull LinearLayout persContactLayout, @NonNull RadioGroup radioTipPart,
      @NonNull CheckBox rbtnClient, @NonNull RadioButton rbtnFizica, @NonNull CheckBox rbtnFurnizor,
      @NonNull RadioButton rbtnJuridica, @NonNull ScrollView scrollView, @NonNull TextView space,
      @NonNull TextView taraTextView, @NonNull TextView telTextView, @NonNull TextView textViewCNP,
      @NonNull TextView textViewSERIE, @NonNull LinearLayout tipLAyout,
      @NonNull LinearLayout tipLAyout1, @NonNull LinearLayout tipPartenLayout,
      @NonNull EditText txtAdresa, @NonNull EditText txtAlias, @NonNull EditText txtCod,
      @NonNull EditText txtCodPost, @NonNull EditText txtDenContac, @NonNull EditText txtDenumire,
      @NonNull EditText txtEmailContac, @NonNull EditText txtFax, @NonNull EditText txtFunctie,
      @NonNull EditText txtLocalitate, @NonNull EditText txtRegComert, @NonNull EditText txtTel,
      @NonNull EditText txtTelContac) {
    this.rootView = rootView;
    this.adrTextView = adrTextView;
    this.buttonLayout = buttonLayout;
    this.checkTVA = checkTVA;
    this.checkcuTVA = checkcuTVA;
    this.clearCod = clearCod;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdScan = cmdScan;
    this.emailTextView = emailTextView;
    this.functieTextView = functieTextView;
    this.grupJF = grupJF;
    this.idTextView = idTextView;
    this.idTextView1 = idTextView1;
    this.idTextView2 = idTextView2;
    this.idTextView3 = idTextView3;
    this.identificareLayout = identificareLayout;
    this.judetTextView = judetTextView;
    this.layTva = layTva;
    this.lblAlias = lblAlias;
    this.lblCodPostal = lblCodPostal;
    this.lblDenParten = lblDenParten;
    this.lblFax = lblFax;
    this.lblLocalitate = lblLocalitate;
    this.lblPersContact = lblPersContact;
    this.lblTelefon = lblTelefon;
    this.localizareLayout = localizareLayout;
    this.myJudet = myJudet;
    this.myTara = myTara;
    this.persContactLayout = persContactLayout;
    this.radioTipPart = radioTipPart;
    this.rbtnClient = rbtnClient;
    this.rbtnFizica = rbtnFizica;
    this.rbtnFurnizor = rbtnFurnizor;
    this.rbtnJuridica = rbtnJuridica;
    this.scrollView = scrollView;
    this.space = space;
    this.taraTextView = taraTextView;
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
   * Returns the same ConstraintLayout object that bind received, not a new lookup, so repeated
   * calls give one and the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not turned into LayoutParams
   * and the view is not attached anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static SpartenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so it can build LayoutParams from the
   * root's layout_ attributes; attaching happens separately below.
   */
  @NonNull
  public static SpartenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.sparten_new, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails the same way
    // whether it was inflated here or handed to bind directly.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere; rootView must be the sparten_new root, a ConstraintLayout,
   * or the cast at the end throws ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static SpartenNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup leave with a single break; a normal finish returns
    // from inside the block, so the code after it runs only when a view is absent.
    missingId: {
      // Lookups run in field-name order. If txtAdresa and txtCod were both absent, the block stops
      // at txtAdresa, id keeps R.id.txtAdresa, the message names only that one, and txtCod is
      // never searched.
      id = R.id.adrTextView;
      TextView adrTextView = ViewBindings.findChildViewById(rootView, id);
      // Each null check must stay right after its lookup: a null that slipped through would be
      // stored in a field marked NonNull and fail only later, wherever that field is first used.
      if (adrTextView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.functieTextView;
      TextView functieTextView = ViewBindings.findChildViewById(rootView, id);
      if (functieTextView == null) {
        break missingId;
      }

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

      id = R.id.lblAlias;
      TextView lblAlias = ViewBindings.findChildViewById(rootView, id);
      if (lblAlias == null) {
        break missingId;
      }

      id = R.id.lblCodPostal;
      TextView lblCodPostal = ViewBindings.findChildViewById(rootView, id);
      if (lblCodPostal == null) {
        break missingId;
      }

      id = R.id.lblDenParten;
      TextView lblDenParten = ViewBindings.findChildViewById(rootView, id);
      if (lblDenParten == null) {
        break missingId;
      }

      id = R.id.lblFax;
      TextView lblFax = ViewBindings.findChildViewById(rootView, id);
      if (lblFax == null) {
        break missingId;
      }

      id = R.id.lblLocalitate;
      TextView lblLocalitate = ViewBindings.findChildViewById(rootView, id);
      if (lblLocalitate == null) {
        break missingId;
      }

      id = R.id.lblPersContact;
      TextView lblPersContact = ViewBindings.findChildViewById(rootView, id);
      if (lblPersContact == null) {
        break missingId;
      }

      id = R.id.lblTelefon;
      TextView lblTelefon = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefon == null) {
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

      // The id here carries an underscore that the local name drops, so a failure at this step
      // reports pers_contactLayout in the message.
      id = R.id.pers_contactLayout;
      LinearLayout persContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (persContactLayout == null) {
        break missingId;
      }

      id = R.id.radioTipPart;
      RadioGroup radioTipPart = ViewBindings.findChildViewById(rootView, id);
      if (radioTipPart == null) {
        break missingId;
      }

      id = R.id.rbtnClient;
      CheckBox rbtnClient = ViewBindings.findChildViewById(rootView, id);
      if (rbtnClient == null) {
        break missingId;
      }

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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.taraTextView;
      TextView taraTextView = ViewBindings.findChildViewById(rootView, id);
      if (taraTextView == null) {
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

      // Last required lookup; the constructor call below is reached only once this one and all
      // before it have succeeded.
      id = R.id.txtTel_contac;
      EditText txtTelContac = ViewBindings.findChildViewById(rootView, id);
      if (txtTelContac == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, so the constructor never receives a
      // null; the cast of rootView is the only step left that can still fail.
      return new SpartenNewBinding((ConstraintLayout) rootView, adrTextView, buttonLayout,
          checkTVA, checkcuTVA, clearCod, cmdAccept, cmdRenunt, cmdScan, emailTextView,
          functieTextView, grupJF, idTextView, idTextView1, idTextView2, idTextView3,
          identificareLayout, judetTextView, layTva, lblAlias, lblCodPostal, lblDenParten, lblFax,
          lblLocalitate, lblPersContact, lblTelefon, localizareLayout, myJudet, myTara,
          persContactLayout, radioTipPart, rbtnClient, rbtnFizica, rbtnFurnizor, rbtnJuridica,
          scrollView, space, taraTextView, telTextView, textViewCNP, textViewSERIE, tipLAyout,
          tipLAyout1, tipPartenLayout, txtAdresa, txtAlias, txtCod, txtCodPost, txtDenContac,
          txtDenumire, txtEmailContac, txtFax, txtFunctie, txtLocalitate, txtRegComert, txtTel,
          txtTelContac);
    }
    // The id still holds the first failed lookup. getResourceName gives the package-qualified
    // name, for example "com.welsabex.gestselmobile:id/txtCod", so the message names the XML id
    // rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label above; Java keeps labels and
    // variables in separate namespaces, so the two do not clash. Throwing instead of returning
    // null means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
