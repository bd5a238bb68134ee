/*
 * Holds typed references to the views of the s_pred_prim_apartament layout that bind looks up, so
 * screen code can use fields instead of repeated id lookups. Both inflate overloads inflate that
 * layout and pass its root to bind. bind can also be called directly on a tree that already
 * exists. bind looks up each id below the root in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it; otherwise it hands every view to the
 * private constructor. All references are final, so a binding stays tied to the tree it was built
 * from, and a tree inflated again needs a new bind call.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The class is final and its constructor is private, so bind is the only way to get an instance,
 * either called directly or through inflate. Every instance has therefore passed all of bind's
 * null checks, which is what makes the NonNull annotations on the fields hold. getRoot is the only
 * ViewBinding method implemented; every other member is either a view reference or a factory.
 */
public final class SPredPrimApartamentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root it receives to that class after all child lookups succeed. A root of another
   * ViewGroup class that contains every id therefore fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id is the first one bind checks. If the root passed to bind has no children, or is not a
   * ViewGroup at all, the search finds nothing and the error message names this id rather than any
   * later one.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Held as a plain Button reference. The binding attaches no listeners and sets no text or state,
   * so any click handling on this button comes from code outside this class.
   */
  @NonNull
  public final Button cmdContinuare;

  /**
   * Because the field is declared as Button, bind's lookup accepts any view at this id whose class
   * is Button or a subclass such as RadioButton or CheckBox. A plain TextView at this id throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button cmdStergSelPartener;

  /**
   * bind looks this up by the id container_ApaContorizatIndividual. The field name drops that
   * underscore and keeps the capital after it, so a text search for the field name will not find
   * the id in the layout.
   */
  @NonNull
  public final LinearLayout containerApaContorizatIndividual;

  /**
   * This id has no underscore after container, unlike most of the container ids near it, so here
   * the field name and the id are spelled the same. Because both styles are mixed, an id cannot be
   * predicted from its field name alone.
   */
  @NonNull
  public final LinearLayout containerBalustradeTeraseBalcoane;

  /**
   * As a LinearLayout this is a ViewGroup, so callers can change the visibility of all its
   * children at once through this one reference. Nothing in this class ever changes the visibility
   * or content of any container.
   */
  @NonNull
  public final LinearLayout containerElectriContorizatIndividual;

  /**
   * The field and the lookup in bind are both typed LinearLayout. If the layout element at this id
   * becomes another ViewGroup, such as a FrameLayout, bind fails with ClassCastException at its
   * assignment instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout containerGazContorizatIndividual;

  @NonNull
  public final LinearLayout containerGresieTeraseBalcoane;

  /**
   * Its name matches radioGroupPeretiGletuiti and the PeretiGletuiti radio buttons, but nothing in
   * this class nests one inside another. Whether the group sits inside this container is decided
   * by the layout alone.
   */
  @NonNull
  public final LinearLayout containerPeretiGletuiti;

  /**
   * Each container is an independent reference with no link to the others in this class. Hiding or
   * clearing this one through its field affects only its own subtree, even though several
   * containerPredare fields sit next to each other.
   */
  @NonNull
  public final LinearLayout containerPredareChei;

  @NonNull
  public final LinearLayout containerPredareCheiPostal;

  @NonNull
  public final LinearLayout containerPredareTagIntrare;

  @NonNull
  public final LinearLayout containerPredareTelecomandaBariera;

  @NonNull
  public final LinearLayout containerPredareTelecomandaParcare;

  /**
   * Bound from the id container_Sapele_turnate, which has two underscores. Each removed underscore
   * capitalises the letter after it, so Sapele_turnate becomes SapeleTurnate.
   */
  @NonNull
  public final LinearLayout containerSapeleTurnate;

  @NonNull
  public final LinearLayout containerTavaneleGletuite;

  /**
   * This is the only container here with no lbl, radioGroup or radio fields sharing its name. Any
   * children it has are not exposed as fields, so they can only be reached through this container
   * or by their own ids.
   */
  @NonNull
  public final LinearLayout containerTipDoc;

  /**
   * The lbl fields are kept only as references. bind reads none of their text, so an empty or
   * absent text attribute on these views in the layout does not affect binding.
   */
  @NonNull
  public final TextView lblAlteObs;

  @NonNull
  public final TextView lblApaContorizatIndividual;

  /**
   * Like every TextView field, this one matches any view at its id whose class is TextView or a
   * subclass. The lookup would therefore also accept a Button or an EditText placed at this id
   * without any error.
   */
  @NonNull
  public final TextView lblAsigUtilitati;

  @NonNull
  public final TextView lblBalustradeTeraseBalcoane;

  @NonNull
  public final TextView lblCentralaTermica;

  @NonNull
  public final TextView lblClient;

  @NonNull
  public final TextView lblContorApaContorizatIndividual;

  @NonNull
  public final TextView lblContorElectriContorizatIndividual;

  @NonNull
  public final TextView lblContorGazContorizatIndividual;

  @NonNull
  public final TextView lblElectriContorizatIndividual;

  @NonNull
  public final TextView lblGazContorizatIndividual;

  @NonNull
  public final TextView lblGresieTeraseBalcoane;

  @NonNull
  public final TextView lblIndexContorApaIndividual;

  @NonNull
  public final TextView lblIndexContorElectriIndividual;

  @NonNull
  public final TextView lblIndexContorIndividual;

  @NonNull
  public final TextView lblInstalElectrice;

  @NonNull
  public final TextView lblInstalSanitare;

  @NonNull
  public final TextView lblInstalatiiTermice;

  @NonNull
  public final TextView lblMastiInterioare;

  @NonNull
  public final TextView lblObiectContract;

  @NonNull
  public final TextView lblObsBalustradeTeraseBalcoane;

  @NonNull
  public final TextView lblObsGresieTeraseBalcoane;

  /**
   * Bound from the id lblObsPeretii_gletuiti. Note the double i in Peretii, which matches
   * lblPeretiiGletuiti and txtObservatiiPeretiiGletuiti but not containerPeretiGletuiti,
   * radioGroupPeretiGletuiti or the radioPeretiGletuiti buttons, which use a single i.
   */
  @NonNull
  public final TextView lblObsPeretiiGletuiti;

  /**
   * Bound from the id lblObsSapele_turnate. The lowercase t after the underscore becomes a
   * capital, while the part before the underscore keeps its own case.
   */
  @NonNull
  public final TextView lblObsSapeleTurnate;

  @NonNull
  public final TextView lblObsTavaneleGletuite;

  @NonNull
  public final TextView lblPartener;

  @NonNull
  public final TextView lblPeretiiGletuiti;

  @NonNull
  public final TextView lblPervazeExterioare;

  @NonNull
  public final TextView lblPredareChei;

  @NonNull
  public final TextView lblPredareCheiPostal;

  @NonNull
  public final TextView lblPredareTagIntrare;

  @NonNull
  public final TextView lblPredareTelecomandaBariera;

  @NonNull
  public final TextView lblPredareTelecomandaParcare;

  @NonNull
  public final TextView lblSapeleTurnate;

  @NonNull
  public final TextView lblSubPresiune;

  @NonNull
  public final TextView lblTamplariePVC;

  @NonNull
  public final TextView lblTavaneleGletuite;

  @NonNull
  public final TextView lblUsaAcces;

  /**
   * Bound from the id radio_ApaContorizatIndividual_da. The underscore after radio is dropped and
   * the segment after the last underscore is capitalised into Da. Its sibling
   * radio_ApaContorizatIndividual_nu becomes radioApaContorizatIndividualNu by the same rule.
   */
  @NonNull
  public final RadioButton radioApaContorizatIndividualDa;

  @NonNull
  public final RadioButton radioApaContorizatIndividualNu;

  @NonNull
  public final RadioButton radioBalustradeTeraseBalcoaneDa;

  @NonNull
  public final RadioButton radioBalustradeTeraseBalcoaneNu;

  /**
   * Bound from the id radio_BalustradeTeraseBalcoane_nu_caz. Both lowercase segments are
   * capitalised, giving NuCaz. This name family has three RadioButton fields (Da, Nu and NuCaz),
   * whereas many of the others have two.
   */
  @NonNull
  public final RadioButton radioBalustradeTeraseBalcoaneNuCaz;

  /**
   * Its id, radio_centrala_demontata, is all lowercase, yet it is declared and bound right after
   * the Balustrade buttons. Fields are ordered by field name, where the capitalised Centrala sorts
   * in that position; the id text does not decide the order.
   */
  @NonNull
  public final RadioButton radioCentralaDemontata;

  @NonNull
  public final RadioButton radioCentralaMontata;

  @NonNull
  public final RadioButton radioElectriContorizatIndividualDa;

  @NonNull
  public final RadioButton radioElectriContorizatIndividualNu;

  @NonNull
  public final RadioButton radioGazContorizatIndividualDa;

  @NonNull
  public final RadioButton radioGazContorizatIndividualNu;

  @NonNull
  public final RadioButton radioGresieTeraseBalcoaneDa;

  @NonNull
  public final RadioButton radioGresieTeraseBalcoaneNu;

  @NonNull
  public final RadioButton radioGresieTeraseBalcoaneNuCaz;

  /**
   * The RadioGroup fields are separate references from the RadioButton fields. bind checks that
   * each id exists, but not that any button is a child of any particular group, so a button moved
   * out of its group in the layout still binds.
   */
  @NonNull
  public final RadioGroup radioGroupApaContorizatIndividual;

  @NonNull
  public final RadioGroup radioGroupBalustradeTeraseBalcoane;

  /**
   * A RadioGroup reports -1 from getCheckedRadioButtonId while none of its buttons is checked.
   * Code that reads this group or any other group here needs a branch for that value unless the
   * layout preselects a button.
   */
  @NonNull
  public final RadioGroup radioGroupCentralaTermica;

  @NonNull
  public final RadioGroup radioGroupElectriContorizatIndividual;

  @NonNull
  public final RadioGroup radioGroupGazContorizatIndividual;

  @NonNull
  public final RadioGroup radioGroupGresieTeraseBalcoane;

  /**
   * Among the group fields this one sorts after Gresie and before InstalSanitare, because E
   * precedes S. In bind this group is fetched before any of the radioInstalElectrice buttons,
   * which are looked up only after the last group.
   */
  @NonNull
  public final RadioGroup radioGroupInstalElectrice;

  @NonNull
  public final RadioGroup radioGroupInstalSanitare;

  /**
   * The group is named InstalatiiTermice, while the buttons that share its theme use instalterm in
   * their ids and Instalterm in their field names. A search for one spelling misses the other.
   */
  @NonNull
  public final RadioGroup radioGroupInstalatiiTermice;

  @NonNull
  public final RadioGroup radioGroupMastiInterioare;

  @NonNull
  public final RadioGroup radioGroupPeretiGletuiti;

  @NonNull
  public final RadioGroup radioGroupPervazeExterioare;

  @NonNull
  public final RadioGroup radioGroupPredareChei;

  @NonNull
  public final RadioGroup radioGroupPredareCheiPostal;

  @NonNull
  public final RadioGroup radioGroupPredareTagIntrare;

  @NonNull
  public final RadioGroup radioGroupPredareTelecomandaBariera;

  @NonNull
  public final RadioGroup radioGroupPredareTelecomandaParcare;

  /**
   * Bound from the id radioGroupSapele_turnate. This is the only group id with an underscore, so
   * here the group's field name and its id differ by that single character.
   */
  @NonNull
  public final RadioGroup radioGroupSapeleTurnate;

  @NonNull
  public final RadioGroup radioGroupSubPresiune;

  @NonNull
  public final RadioGroup radioGroupTamplariePVC;

  @NonNull
  public final RadioGroup radioGroupTavaneleGletuite;

  @NonNull
  public final RadioGroup radioGroupUsaAcces;

  /**
   * Four buttons carry the InstalElectrice name. A RadioGroup allows only one checked button among
   * its own children, so how many of these four can be checked together depends on where the
   * layout places them, not on this class.
   */
  @NonNull
  public final RadioButton radioInstalElectriceExecutate;

  @NonNull
  public final RadioButton radioInstalElectriceFunctionale;

  @NonNull
  public final RadioButton radioInstalElectriceNeexecutate;

  @NonNull
  public final RadioButton radioInstalElectriceNefunctionale;

  /**
   * The button fields shorten the name to InstalSanit, while the label and the group spell it
   * InstalSanitare. Searches by one spelling will not reach the other.
   */
  @NonNull
  public final RadioButton radioInstalSanitExecutate;

  @NonNull
  public final RadioButton radioInstalSanitFunctionale;

  @NonNull
  public final RadioButton radioInstalSanitNeexecutate;

  @NonNull
  public final RadioButton radioInstalSanitNefunctionale;

  /**
   * Bound from the id radio_instalterm_executate. Only the first letter of each segment is
   * capitalised, so term stays lowercase and the field reads radioInstaltermExecutate rather than
   * radioInstalTermExecutate.
   */
  @NonNull
  public final RadioButton radioInstaltermExecutate;

  @NonNull
  public final RadioButton radioInstaltermNeexecutate;

  /**
   * Bound from the id radio_MastiInterioare_c_defecte. The single letter c is capitalised like any
   * other segment, giving CDefecte.
   */
  @NonNull
  public final RadioButton radioMastiInterioareCDefecte;

  @NonNull
  public final RadioButton radioMastiInterioareDa;

  @NonNull
  public final RadioButton radioMastiInterioareFDefecte;

  @NonNull
  public final RadioButton radioMastiInterioareNu;

  @NonNull
  public final RadioButton radioPeretiGletuitiDa;

  @NonNull
  public final RadioButton radioPeretiGletuitiNu;

  @NonNull
  public final RadioButton radioPervazeExterioareCDefecte;

  /**
   * In field order CDefecte sorts before Da, and FDefecte falls between Da and Nu. This family is
   * therefore declared and checked in bind in the order CDefecte, Da, FDefecte, Nu, not grouped by
   * meaning.
   */
  @NonNull
  public final RadioButton radioPervazeExterioareDa;

  @NonNull
  public final RadioButton radioPervazeExterioareFDefecte;

  @NonNull
  public final RadioButton radioPervazeExterioareNu;

  /**
   * radioPredareCheiDa sorts before radioPredareCheiPostalDa because, at the first difference, D
   * comes before P. The two PredareChei families are therefore interleaved by name, not kept as
   * separate blocks.
   */
  @NonNull
  public final RadioButton radioPredareCheiDa;

  @NonNull
  public final RadioButton radioPredareCheiNu;

  @NonNull
  public final RadioButton radioPredareCheiPostalDa;

  @NonNull
  public final RadioButton radioPredareCheiPostalNu;

  @NonNull
  public final RadioButton radioPredareTagIntrareDa;

  @NonNull
  public final RadioButton radioPredareTagIntrareNu;

  @NonNull
  public final RadioButton radioPredareTelecomandaBarieraDa;

  @NonNull
  public final RadioButton radioPredareTelecomandaBarieraNu;

  /**
   * Third button of the TelecomandaBariera family. TelecomandaParcare has the same Da, Nu and
   * NuCaz trio, and the two trios are declared one after the other.
   */
  @NonNull
  public final RadioButton radioPredareTelecomandaBarieraNuCaz;

  @NonNull
  public final RadioButton radioPredareTelecomandaParcareDa;

  @NonNull
  public final RadioButton radioPredareTelecomandaParcareNu;

  @NonNull
  public final RadioButton radioPredareTelecomandaParcareNuCaz;

  @NonNull
  public final RadioButton radioSapeleTurnateDa;

  @NonNull
  public final RadioButton radioSapeleTurnateNu;

  /**
   * Bound from the all-lowercase id radio_sub_presiune_da. Dropping its three underscores and
   * capitalising each following letter gives radioSubPresiuneDa.
   */
  @NonNull
  public final RadioButton radioSubPresiuneDa;

  @NonNull
  public final RadioButton radioSubPresiuneNu;

  /**
   * Bound from the id radio_TamplariePVC_c_defecte. The capitalised single letter C lands right
   * after PVC, giving three capitals in a row, so searching for PVCDefecte will not find this
   * field.
   */
  @NonNull
  public final RadioButton radioTamplariePVCCDefecte;

  @NonNull
  public final RadioButton radioTamplariePVCExecutate;

  @NonNull
  public final RadioButton radioTamplariePVCFDefecte;

  @NonNull
  public final RadioButton radioTamplariePVCNeexecutate;

  @NonNull
  public final RadioButton radioTavaneleGletuiteDa;

  @NonNull
  public final RadioButton radioTavaneleGletuiteNu;

  @NonNull
  public final RadioButton radioUsaAccesCDefecte;

  @NonNull
  public final RadioButton radioUsaAccesDa;

  @NonNull
  public final RadioButton radioUsaAccesFDefecte;

  @NonNull
  public final RadioButton radioUsaAccesNu;

  /**
   * Looked up like any other child, so this view has to sit below the root rather than be the root
   * itself. The search in bind starts from the root's children and never tests the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The EditText fields are passed on with whatever text the layout gives them. bind applies no
   * input type, filter or validation, so any checks on entered values must happen in the code that
   * reads these fields.
   */
  @NonNull
  public final EditText txtAlteObs;

  /**
   * This field and the two other txtContor fields are independent of the txtIndexContor fields.
   * The binding keeps no link between a meter field and its index field, so keeping them
   * consistent is left to the code that reads them.
   */
  @NonNull
  public final EditText txtContorApaContorizatIndividual;

  @NonNull
  public final EditText txtContorElectriContorizatIndividual;

  @NonNull
  public final EditText txtContorGazContorizatIndividual;

  @NonNull
  public final EditText txtIndexContorApaIndividual;

  @NonNull
  public final EditText txtIndexContorElectriIndividual;

  @NonNull
  public final EditText txtIndexContorIndividual;

  @NonNull
  public final EditText txtObservatiiPeretiiGletuiti;

  /**
   * Despite the txt prefix it shares with the EditText fields, this is a Button. Its getText
   * returns a CharSequence rather than an Editable, so code written for an input box will not
   * compile against it. bind likewise requires a Button-compatible view at this id.
   */
  @NonNull
  public final Button txtPartener;

  /**
   * The lowercase o after txt makes these fields sort after txtPartener, because comparison is by
   * character code and capitals come first. txtObservatiiPeretiiGletuiti, with a capital O, sorts
   * before txtPartener for the same reason.
   */
  @NonNull
  public final EditText txtobservatiiBalustradeTeraseBalcoane;

  @NonNull
  public final EditText txtobservatiiGresieTeraseBalcoane;

  @NonNull
  public final EditText txtobservatiiSapeleTurnate;

  @NonNull
  public final EditText txtobservatiiTavaneleGletuite;

  /**
   * Many parameters share a type, so swapping two of them compiles without complaint. For example,
   * exchanging the Da and Nu radio buttons at the call in bind would silently cross-wire the
   * fields. The order of the parameters must match the argument list in bind exactly.
   */
  private SPredPrimApartamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdContinuare,
      @NonNull Button cmdStergSelPartener, @NonNull LinearLayout containerApaContorizatIndividual,
      @NonNull LinearLayout containerBalustradeTeraseBalcoane,
      @NonNull LinearLayout containerElectriContorizatIndividual,
      @NonNull LinearLayout containerGazContorizatIndividual,
      @NonNull LinearLayout containerGresieTeraseBalcoane,
      @NonNull LinearLayout containerPeretiGletuiti, @NonNull LinearLayout containerPredareChei,
      @NonNull LinearLayout containerPredareCheiPostal,
      @NonNull LinearLayout containerPredareTagIntrare,
      @NonNull LinearLayout containerPredareTelecomandaBariera,
      @NonNull LinearLayout containerPredareTelecomandaParcare,
      @NonNull LinearLayout containerSapeleTurnate,
      @NonNull LinearLayout containerTavaneleGletuite, @NonNull LinearLayout containerTipDoc,
      @NonNull TextView lblAlteObs, @NonNull TextView lblApaContorizatIndividual,
      @NonNull TextView lblAsigUtilitati, @NonNull TextView lblBalustradeTeraseBalcoane,
      @NonNull TextView lblCentralaTermica, @NonNull TextView lblClient,
      @NonNull TextView lblContorApaContorizatIndividual,
      @NonNull TextView lblContorElectriContorizatIndividual,
      @NonNull TextView lblContorGazContorizatIndividual,
      @NonNull TextView lblElectriContorizatIndividual,
      @NonNull TextView lblGazContorizatIndividual, @NonNull TextView lblGresieTeraseBalcoane,
      @NonNull TextView lblIndexContorApaIndividual,
      @NonNull TextView lblIndexContorElectriIndividual, @NonNull TextView lblIndexContorIndividual,
      @NonNull TextView lblInstalElectrice, @NonNull TextView lblInstalSanitare,
      @NonNull TextView lblInstalatiiTermice, @NonNull TextView lblMastiInterioare,
      @NonNull TextView lblObiectContract, @NonNull TextView lblObsBalustradeTeraseBalcoane,
      @NonNull TextView lblObsGresieTeraseBalcoane, @NonNull TextView lblObsPeretiiGletuiti,
      @NonNull TextView lblObsSapeleTurnate, @NonNull TextView lblObsTavaneleGletuite,
      @NonNull TextView lblPartener, @NonNull TextView lblPeretiiGletuiti,
      @NonNull TextView lblPervazeExterioare, @NonNull TextView lblPredareChei,
      @NonNull TextView lblPredareCheiPostal, @NonNull TextView lblPredareTagIntrare,
      @NonNull TextView lblPredareTelecomandaBariera,
      @NonNull TextView lblPredareTelecomandaParcare, @NonNull TextView lblSapeleTurnate,
      @NonNull TextView lblSubPresiune, @NonNull TextView lblTamplariePVC,
      @NonNull TextView lblTavaneleGletuite, @NonNull TextView lblUsaAcces,
      @NonNull RadioButton radioApaContorizatIndividualDa,
      @NonNull RadioButton radioApaContorizatIndividualNu,
      @NonNull RadioButton radioBalustradeTeraseBalcoaneDa,
      @NonNull RadioButton radioBalustradeTeraseBalcoaneNu,
      @NonNull RadioButton radioBalustradeTeraseBalcoaneNuCaz,
      @NonNull RadioButton radioCentralaDemontata, @NonNull RadioButton radioCentralaMontata,
      @NonNull RadioButton radioElectriContorizatIndividualDa,
      @NonNull RadioButton radioElectriContorizatIndividualNu,
      @NonNull RadioButton radioGazContorizatIndividualDa,
      @NonNull RadioButton radioGazContorizatIndividualNu,
      @NonNull RadioButton radioGresieTeraseBalcoaneDa,
      @NonNull RadioButton radioGresieTeraseBalcoaneNu,
      @NonNull RadioButton radioGresieTeraseBalcoaneNuCaz,
      @NonNull RadioGroup radioGroupApaContorizatIndividual,
      @NonNull RadioGroup radioGroupBalustradeTeraseBalcoane,
      @NonNull RadioGroup radioGroupCentralaTermica,
      @NonNull RadioGroup radioGroupElectriContorizatIndividual,
      @NonNull RadioGroup radioGroupGazContorizatIndividual,
      @NonNull RadioGroup radioGroupGresieTeraseBalcoane,
      @NonNull RadioGroup radioGroupInstalElectrice, @NonNull RadioGroup radioGroupInstalSanitare,
      @NonNull RadioGroup radioGroupInstalatiiTermice, @NonNull RadioGroup radioGroupMastiInterioare,
      @NonNull RadioGroup radioGroupPeretiGletuiti, @NonNull RadioGroup radioGroupPervazeExterioare,
      @NonNull RadioGroup radioGroupPredareChei, @NonNull RadioGroup radioGroupPredareCheiPostal,
      @NonNull RadioGroup radioGroupPredareTagIntrare,
      @NonNull RadioGroup radioGroupPredareTelecomandaBariera,
      @NonNull RadioGroup radioGroupPredareTelecomandaParcare, @NonNull RadioGroup radioGroupSapeleTurnate,
      @NonNull RadioGroup radioGroupSubPresiune, @NonNull RadioGroup radioGroupTamplariePVC,
      @NonNull RadioGroup radioGroupTavaneleGletuite, @NonNull RadioGroup radioGroupUsaAcces,
      @NonNull RadioButton radioInstalElectriceExecutate,
      @NonNull RadioButton radioInstalElectriceFunctionale,
      @NonNull RadioButton radioInstalElectriceNeexecutate,
      @NonNull RadioButton radioInstalElectriceNefunctionale,
      @NonNull RadioButton radioInstalSanitExecutate,
      @NonNull RadioButton radioInstalSanitFunctionale,
      @NonNull RadioButton radioInstalSanitNeexecutate,
      @NonNull RadioButton radioInstalSanitNefunctionale,
      @NonNull RadioButton radioInstaltermExecutate,
      @NonNull RadioButton radioInstaltermNeexecutate,
      @NonNull RadioButton radioMastiInterioareCDefecte,
      @NonNull RadioButton radioMastiInterioareDa,
      @NonNull RadioButton radioMastiInterioareFDefecte,
      @NonNull RadioButton radioMastiInterioareNu, @NonNull RadioButton radioPeretiGletuitiDa,
      @NonNull RadioButton radioPeretiGletuitiNu,
      @NonNull RadioButton radioPervazeExterioareCDefecte,
      @NonNull RadioButton radioPervazeExterioareDa,
      @NonNull RadioButton radioPervazeExterioareFDefecte,
      @NonNull RadioButton radioPervazeExterioareNu, @NonNull RadioButton radioPredareCheiDa,
      @NonNull RadioButton radioPredareCheiNu, @NonNull RadioButton radioPredareCheiPostalDa,
      @NonNull RadioButton radioPredareCheiPostalNu,
      @NonNull RadioButton radioPredareTagIntrareDa,
      @NonNull RadioButton radioPredareTagIntrareNu,
      @NonNull RadioButton radioPredareTelecomandaBarieraDa,
      @NonNull RadioButton radioPredareTelecomandaBarieraNu,
      @NonNull RadioButton radioPredareTelecomandaBarieraNuCaz,
      @NonNull RadioButton radioPredareTelecomandaParcareDa,
      @NonNull RadioButton radioPredareTelecomandaParcareNu,
      @NonNull RadioButton radioPredareTelecomandaParcareNuCaz,
      @NonNull RadioButton radioSapeleTurnateDa, @NonNull RadioButton radioSapeleTurnateNu,
      @NonNull RadioButton radioSubPresiuneDa, @NonNull RadioButton radioSubPresiuneNu,
      @NonNull RadioButton radioTamplariePVCCDefecte,
      @NonNull RadioButton radioTamplariePVCExecutate,
      @NonNull RadioButton radioTamplariePVCFDefecte,
      @NonNull RadioButton radioTamplariePVCNeexecutate,
      @NonNull RadioButton radioTavaneleGletuiteDa, @NonNull RadioButton radioTavaneleGletuiteNu,
      @NonNull RadioButton radioUsaAccesCDefecte, @NonNull RadioButton radioUsaAccesDa,
      @NonNull RadioButton radioUsaAccesFDefecte, @NonNull RadioButton radioUsaAccesNu,
      @NonNull ScrollView scrollView, @NonNull EditText txtAlteObs,
      @NonNull EditText txtContorApaContorizatIndividual,
      @NonNull EditText txtContorElectriContorizatIndividual,
      @NonNull EditText txtContorGazContorizatIndividual,
      @NonNull EditText txtIndexContorApaIndividual,
      @NonNull EditText txtIndexContorElectriIndividual, @NonNull EditText txtIndexContorIndividual,
      @NonNull EditText txtObservatiiPeretiiGletuiti, @NonNull Button txtPartener,
      @NonNull EditText txtobservatiiBalustradeTeraseBalcoane,
      @NonNull EditText txtobservatiiGresieTeraseBalcoane,
      @NonNull EditText txtobservatiiSapeleTurnate,
      @NonNull EditText txtobservatiiTavaneleGletuite) {
    // Each assignment stores the parameter of the same name. After the constructor returns no
    // field ever changes, so a binding never reflects views added to or replaced in the tree
    // later.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdContinuare = cmdContinuare;
    this.cmdStergSelPartener = cmdStergSelPartener;
    this.containerApaContorizatIndividual = containerApaContorizatIndividual;
    this.containerBalustradeTeraseBalcoane = containerBalustradeTeraseBalcoane;
    this.containerElectriContorizatIndividual = containerElectriContorizatIndividual;
    this.containerGazContorizatIndividual = containerGazContorizatIndividual;
    this.containerGresieTeraseBalcoane = containerGresieTeraseBalcoane;
    this.containerPeretiGletuiti = containerPeretiGletuiti;
    this.containerPredareChei = containerPredareChei;
    this.containerPredareCheiPostal = containerPredareCheiPostal;
    this.containerPredareTagIntrare = containerPredareTagIntrare;
    this.containerPredareTelecomandaBariera = containerPredareTelecomandaBariera;
    this.containerPredareTelecomandaParcare = containerPredareTelecomandaParcare;
    this.containerSapeleTurnate = containerSapeleTurnate;
    this.containerTavaneleGletuite = containerTavaneleGletuite;
    this.containerTipDoc = containerTipDoc;
    // The label references start here. Their block follows the containers because the assignments
    // run in field-name order, the same order used for the declarations and for the lookups in
    // bind.
    this.lblAlteObs = lblAlteObs;
    this.lblApaContorizatIndividual = lblApaContorizatIndividual;
    this.lblAsigUtilitati = lblAsigUtilitati;
    this.lblBalustradeTeraseBalcoane = lblBalustradeTeraseBalcoane;
    this.lblCentralaTermica = lblCentralaTermica;
    this.lblClient = lblClient;
    this.lblContorApaContorizatIndividual = lblContorApaContorizatIndividual;
    this.lblContorElectriContorizatIndividual = lblContorElectriContorizatIndividual;
    this.lblContorGazContorizatIndividual = lblContorGazContorizatIndividual;
    this.lblElectriContorizatIndividual = lblElectriContorizatIndividual;
    this.lblGazContorizatIndividual = lblGazContorizatIndividual;
    this.lblGresieTeraseBalcoane = lblGresieTeraseBalcoane;
    this.lblIndexContorApaIndividual = lblIndexContorApaIndividual;
    this.lblIndexContorElectriIndividual = lblIndexContorElectriIndividual;
    this.lblIndexContorIndividual = lblIndexContorIndividual;
    this.lblInstalElectrice = lblInstalElectrice;
    this.lblInstalSanitare = lblInstalSanitare;
    this.lblInstalatiiTermice = lblInstalatiiTermice;
    this.lblMastiInterioare = lblMastiInterioare;
    this.lblObiectContract = lblObiectContract;
    this.lblObsBalustradeTeraseBalcoane = lblObsBalustradeTeraseBalcoane;
    this.lblObsGresieTeraseBalcoane = lblObsGresieTeraseBalcoane;
    this.lblObsPeretiiGletuiti = lblObsPeretiiGletuiti;
    this.lblObsSapeleTurnate = lblObsSapeleTurnate;
    this.lblObsTavaneleGletuite = lblObsTavaneleGletuite;
    this.lblPartener = lblPartener;
    this.lblPeretiiGletuiti = lblPeretiiGletuiti;
    this.lblPervazeExterioare = lblPervazeExterioare;
    this.lblPredareChei = lblPredareChei;
    this.lblPredareCheiPostal = lblPredareCheiPostal;
    this.lblPredareTagIntrare = lblPredareTagIntrare;
    this.lblPredareTelecomandaBariera = lblPredareTelecomandaBariera;
    this.lblPredareTelecomandaParcare = lblPredareTelecomandaParcare;
    this.lblSapeleTurnate = lblSapeleTurnate;
    this.lblSubPresiune = lblSubPresiune;
    this.lblTamplariePVC = lblTamplariePVC;
    this.lblTavaneleGletuite = lblTavaneleGletuite;
    this.lblUsaAcces = lblUsaAcces;
    this.radioApaContorizatIndividualDa = radioApaContorizatIndividualDa;
    this.radioApaContorizatIndividualNu = radioApaContorizatIndividualNu;
    this.radioBalustradeTeraseBalcoaneDa = radioBalustradeTeraseBalcoaneDa;
    this.radioBalustradeTeraseBalcoaneNu = radioBalustradeTeraseBalcoaneNu;
    this.radioBalustradeTeraseBalcoaneNuCaz = radioBalustradeTeraseBalcoaneNuCaz;
    this.radioCentralaDemontata = radioCentralaDemontata;
    this.radioCentralaMontata = radioCentralaMontata;
    this.radioElectriContorizatIndividualDa = radioElectriContorizatIndividualDa;
    this.radioElectriContorizatIndividualNu = radioElectriContorizatIndividualNu;
    this.radioGazContorizatIndividualDa = radioGazContorizatIndividualDa;
    this.radioGazContorizatIndividualNu = radioGazContorizatIndividualNu;
    this.radioGresieTeraseBalcoaneDa = radioGresieTeraseBalcoaneDa;
    this.radioGresieTeraseBalcoaneNu = radioGresieTeraseBalcoaneNu;
    this.radioGresieTeraseBalcoaneNuCaz = radioGresieTeraseBalcoaneNuCaz;
    // The group assignments sit between the Gresie buttons and the instal buttons, because
    // radioGroup sorts between radioGresie and radioInstal. The same split appears in the field
    // declarations and in bind.
    this.radioGroupApaContorizatIndividual = radioGroupApaContorizatIndividual;
    this.radioGroupBalustradeTeraseBalcoane = radioGroupBalustradeTeraseBalcoane;
    this.radioGroupCentralaTermica = radioGroupCentralaTermica;
    this.radioGroupElectriContorizatIndividual = radioGroupElectriContorizatIndividual;
    this.radioGroupGazContorizatIndividual = radioGroupGazContorizatIndividual;
    this.radioGroupGresieTeraseBalcoane = radioGroupGresieTeraseBalcoane;
    this.radioGroupInstalElectrice = radioGroupInstalElectrice;
    this.radioGroupInstalSanitare = radioGroupInstalSanitare;
    this.radioGroupInstalatiiTermice = radioGroupInstalatiiTermice;
    this.radioGroupMastiInterioare = radioGroupMastiInterioare;
    this.radioGroupPeretiGletuiti = radioGroupPeretiGletuiti;
    this.radioGroupPervazeExterioare = radioGroupPervazeExterioare;
    this.radioGroupPredareChei = radioGroupPredareChei;
    this.radioGroupPredareCheiPostal = radioGroupPredareCheiPostal;
    this.radioGroupPredareTagIntrare = radioGroupPredareTagIntrare;
    this.radioGroupPredareTelecomandaBariera = radioGroupPredareTelecomandaBariera;
    this.radioGroupPredareTelecomandaParcare = radioGroupPredareTelecomandaParcare;
    this.radioGroupSapeleTurnate = radioGroupSapeleTurnate;
    this.radioGroupSubPresiune = radioGroupSubPresiune;
    this.radioGroupTamplariePVC = radioGroupTamplariePVC;
    this.radioGroupTavaneleGletuite = radioGroupTavaneleGletuite;
    this.radioGroupUsaAcces = radioGroupUsaAcces;
    this.radioInstalElectriceExecutate = radioInstalElectriceExecutate;
    this.radioInstalElectriceFunctionale = radioInstalElectriceFunctionale;
    this.radioInstalElectriceNeexecutate = radioInstalElectriceNeexecutate;
    this.radioInstalElectriceNefunctionale = radioInstalElectriceNefunctionale;
    this.radioInstalSanitExecutate = radioInstalSanitExecutate;
    this.radioInstalSanitFunctionale = radioInstalSanitFunctionale;
    this.radioInstalSanitNeexecutate = radioInstalSanitNeexecutate;
    this.radioInstalSanitNefunctionale = radioInstalSanitNefunctionale;
    this.radioInstaltermExecutate = radioInstaltermExecutate;
    this.radioInstaltermNeexecutate = radioInstaltermNeexecutate;
    this.radioMastiInterioareCDefecte = radioMastiInterioareCDefecte;
    this.radioMastiInterioareDa = radioMastiInterioareDa;
    this.radioMastiInterioareFDefecte = radioMastiInterioareFDefecte;
    this.radioMastiInterioareNu = radioMastiInterioareNu;
    this.radioPeretiGletuitiDa = radioPeretiGletuitiDa;
    this.radioPeretiGletuitiNu = radioPeretiGletuitiNu;
    this.radioPervazeExterioareCDefecte = radioPervazeExterioareCDefecte;
    this.radioPervazeExterioareDa = radioPervazeExterioareDa;
    this.radioPervazeExterioareFDefecte = radioPervazeExterioareFDefecte;
    this.radioPervazeExterioareNu = radioPervazeExterioareNu;
    this.radioPredareCheiDa = radioPredareCheiDa;
    this.radioPredareCheiNu = radioPredareCheiNu;
    this.radioPredareCheiPostalDa = radioPredareCheiPostalDa;
    this.radioPredareCheiPostalNu = radioPredareCheiPostalNu;
    this.radioPredareTagIntrareDa = radioPredareTagIntrareDa;
    this.radioPredareTagIntrareNu = radioPredareTagIntrareNu;
    this.radioPredareTelecomandaBarieraDa = radioPredareTelecomandaBarieraDa;
    this.radioPredareTelecomandaBarieraNu = radioPredareTelecomandaBarieraNu;
    this.radioPredareTelecomandaBarieraNuCaz = radioPredareTelecomandaBarieraNuCaz;
    this.radioPredareTelecomandaParcareDa = radioPredareTelecomandaParcareDa;
    this.radioPredareTelecomandaParcareNu = radioPredareTelecomandaParcareNu;
    this.radioPredareTelecomandaParcareNuCaz = radioPredareTelecomandaParcareNuCaz;
    this.radioSapeleTurnateDa = radioSapeleTurnateDa;
    this.radioSapeleTurnateNu = radioSapeleTurnateNu;
    this.radioSubPresiuneDa = radioSubPresiuneDa;
    this.radioSubPresiuneNu = radioSubPresiuneNu;
    this.radioTamplariePVCCDefecte = radioTamplariePVCCDefecte;
    this.radioTamplariePVCExecutate = radioTamplariePVCExecutate;
    this.radioTamplariePVCFDefecte = radioTamplariePVCFDefecte;
    this.radioTamplariePVCNeexecutate = radioTamplariePVCNeexecutate;
    this.radioTavaneleGletuiteDa = radioTavaneleGletuiteDa;
    this.radioTavaneleGletuiteNu = radioTavaneleGletuiteNu;
    this.radioUsaAccesCDefecte = radioUsaAccesCDefecte;
    this.radioUsaAccesDa = radioUsaAccesDa;
    this.radioUsaAccesFDefecte = radioUsaAccesFDefecte;
    this.radioUsaAccesNu = radioUsaAccesNu;
    this.scrollView = scrollView;
    this.txtAlteObs = txtAlteObs;
    this.txtContorApaContorizatIndividual = txtContorApaContorizatIndividual;
    this.txtContorElectriContorizatIndividual = txtContorElectriContorizatIndividual;
    this.txtContorGazContorizatIndividual = txtContorGazContorizatIndividual;
    this.txtIndexContorApaIndividual = txtIndexContorApaIndividual;
    this.txtIndexContorElectriIndividual = txtIndexContorElectriIndividual;
    this.txtIndexContorIndividual = txtIndexContorIndividual;
    this.txtObservatiiPeretiiGletuiti = txtObservatiiPeretiiGletuiti;
    // This is the only txt field assigned a Button. The line still compiles like its neighbours
    // because the parameter is declared as Button too, so the types alone give no warning if the
    // layout changes this view.
    this.txtPartener = txtPartener;
    this.txtobservatiiBalustradeTeraseBalcoane = txtobservatiiBalustradeTeraseBalcoane;
    this.txtobservatiiGresieTeraseBalcoane = txtobservatiiGresieTeraseBalcoane;
    this.txtobservatiiSapeleTurnate = txtobservatiiSapeleTurnate;
    this.txtobservatiiTavaneleGletuite = txtobservatiiTavaneleGletuite;
  }

  /**
   * Returns the ConstraintLayout that bind received. ViewBinding declares the return type as View;
   * this covariant override lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root is created detached. With no
   * parent, LayoutInflater cannot turn the root's layout_ attributes into layout params, so
   * whoever later adds the root to a container supplies them.
   */
  @NonNull
  public static SPredPrimApartamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static SPredPrimApartamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. The inflater then uses parent only to build layout
    // params for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.s_pred_prim_apartament, parent, false);
    // Attaching happens before bind. If bind then throws for a missing id, root has already been
    // added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root is passed straight to bind, so the returned binding's getRoot is the same
    // object that was just inflated and possibly attached.
    return bind(root);
  }

  /**
   * Each call runs a fresh, full set of lookups and builds a new object. Binding the same root
   * twice gives two distinct bindings that hold the same views, and a change to a view through one
   * is visible through the other.
   */
  @NonNull
  public static SPredPrimApartamentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set, for the error message.
    int id;
    // The labeled block serves as a forward jump. Any null lookup breaks out to the lines after
    // the block, while full success returns from inside it, so those later lines run only on
    // failure.
    missingId: {
      // If both cmdContinuare and lblClient were absent, the break at cmdContinuare ends the
      // search, so only that id is reported. Fixing it makes the next run stop at lblClient
      // instead.
      id = R.id.buttonLayout;
      // findChildViewById searches the subtrees of the root's children and returns the first match
      // in child order. It returns null when nothing matches or when the root is not a ViewGroup.
      // If two views share this id, the later one is never bound.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdContinuare;
      // The result type is inferred from the variable, so the cast happens on this assignment. A
      // view of an unrelated class at this id throws ClassCastException here instead of yielding
      // null, and that exception skips the missing-view message.
      Button cmdContinuare = ViewBindings.findChildViewById(rootView, id);
      if (cmdContinuare == null) {
        break missingId;
      }

      id = R.id.cmdStergSelPartener;
      Button cmdStergSelPartener = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelPartener == null) {
        break missingId;
      }

      // The id searched for is container_ApaContorizatIndividual, while the variable drops the
      // underscore. The lookup always uses the id, so only the id has to match the layout; the
      // local name plays no part in the search.
      id = R.id.container_ApaContorizatIndividual;
      LinearLayout containerApaContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (containerApaContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.containerBalustradeTeraseBalcoane;
      LinearLayout containerBalustradeTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (containerBalustradeTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.container_ElectriContorizatIndividual;
      LinearLayout containerElectriContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (containerElectriContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.container_GazContorizatIndividual;
      LinearLayout containerGazContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (containerGazContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.containerGresieTeraseBalcoane;
      LinearLayout containerGresieTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (containerGresieTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.container_PeretiGletuiti;
      LinearLayout containerPeretiGletuiti = ViewBindings.findChildViewById(rootView, id);
      if (containerPeretiGletuiti == null) {
        break missingId;
      }

      id = R.id.container_PredareChei;
      LinearLayout containerPredareChei = ViewBindings.findChildViewById(rootView, id);
      if (containerPredareChei == null) {
        break missingId;
      }

      id = R.id.container_PredareCheiPostal;
      LinearLayout containerPredareCheiPostal = ViewBindings.findChildViewById(rootView, id);
      if (containerPredareCheiPostal == null) {
        break missingId;
      }

      id = R.id.container_PredareTagIntrare;
      LinearLayout containerPredareTagIntrare = ViewBindings.findChildViewById(rootView, id);
      if (containerPredareTagIntrare == null) {
        break missingId;
      }

      id = R.id.container_PredareTelecomandaBariera;
      LinearLayout containerPredareTelecomandaBariera = ViewBindings.findChildViewById(rootView, id);
      if (containerPredareTelecomandaBariera == null) {
        break missingId;
      }

      id = R.id.container_PredareTelecomandaParcare;
      LinearLayout containerPredareTelecomandaParcare = ViewBindings.findChildViewById(rootView, id);
      if (containerPredareTelecomandaParcare == null) {
        break missingId;
      }

      // The id has two underscores, container_Sapele_turnate, while the variable has none. This
      // pattern is repeated by the Sapele_turnate label, group, radio and observation ids looked
      // up further down.
      id = R.id.container_Sapele_turnate;
      LinearLayout containerSapeleTurnate = ViewBindings.findChildViewById(rootView, id);
      if (containerSapeleTurnate == null) {
        break missingId;
      }

      id = R.id.container_TavaneleGletuite;
      LinearLayout containerTavaneleGletuite = ViewBindings.findChildViewById(rootView, id);
      if (containerTavaneleGletuite == null) {
        break missingId;
      }

      // This container is the last LinearLayout lookup. A missing containerTipDoc stops bind
      // before any label is fetched, so a layout that drops it reports this id even if many labels
      // are also absent.
      id = R.id.containerTipDoc;
      LinearLayout containerTipDoc = ViewBindings.findChildViewById(rootView, id);
      if (containerTipDoc == null) {
        break missingId;
      }

      // Label lookups start here, all typed TextView. Each accepts any TextView subclass, so these
      // checks catch an absent id but not a label replaced by an EditText or a Button.
      id = R.id.lblAlteObs;
      TextView lblAlteObs = ViewBindings.findChildViewById(rootView, id);
      if (lblAlteObs == null) {
        break missingId;
      }

      id = R.id.lblApaContorizatIndividual;
      TextView lblApaContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblApaContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.lblAsigUtilitati;
      TextView lblAsigUtilitati = ViewBindings.findChildViewById(rootView, id);
      if (lblAsigUtilitati == null) {
        break missingId;
      }

      id = R.id.lblBalustradeTeraseBalcoane;
      TextView lblBalustradeTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (lblBalustradeTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.lblCentralaTermica;
      TextView lblCentralaTermica = ViewBindings.findChildViewById(rootView, id);
      if (lblCentralaTermica == null) {
        break missingId;
      }

      id = R.id.lblClient;
      TextView lblClient = ViewBindings.findChildViewById(rootView, id);
      if (lblClient == null) {
        break missingId;
      }

      id = R.id.lblContorApaContorizatIndividual;
      TextView lblContorApaContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblContorApaContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.lblContorElectriContorizatIndividual;
      TextView lblContorElectriContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblContorElectriContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.lblContorGazContorizatIndividual;
      TextView lblContorGazContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblContorGazContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.lblElectriContorizatIndividual;
      TextView lblElectriContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblElectriContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.lblGazContorizatIndividual;
      TextView lblGazContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblGazContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.lblGresieTeraseBalcoane;
      TextView lblGresieTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (lblGresieTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.lblIndexContorApaIndividual;
      TextView lblIndexContorApaIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblIndexContorApaIndividual == null) {
        break missingId;
      }

      id = R.id.lblIndexContorElectriIndividual;
      TextView lblIndexContorElectriIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblIndexContorElectriIndividual == null) {
        break missingId;
      }

      id = R.id.lblIndexContorIndividual;
      TextView lblIndexContorIndividual = ViewBindings.findChildViewById(rootView, id);
      if (lblIndexContorIndividual == null) {
        break missingId;
      }

      id = R.id.lblInstalElectrice;
      TextView lblInstalElectrice = ViewBindings.findChildViewById(rootView, id);
      if (lblInstalElectrice == null) {
        break missingId;
      }

      id = R.id.lblInstalSanitare;
      TextView lblInstalSanitare = ViewBindings.findChildViewById(rootView, id);
      if (lblInstalSanitare == null) {
        break missingId;
      }

      id = R.id.lblInstalatiiTermice;
      TextView lblInstalatiiTermice = ViewBindings.findChildViewById(rootView, id);
      if (lblInstalatiiTermice == null) {
        break missingId;
      }

      id = R.id.lblMastiInterioare;
      TextView lblMastiInterioare = ViewBindings.findChildViewById(rootView, id);
      if (lblMastiInterioare == null) {
        break missingId;
      }

      id = R.id.lblObiectContract;
      TextView lblObiectContract = ViewBindings.findChildViewById(rootView, id);
      if (lblObiectContract == null) {
        break missingId;
      }

      id = R.id.lblObsBalustradeTeraseBalcoane;
      TextView lblObsBalustradeTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (lblObsBalustradeTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.lblObsGresieTeraseBalcoane;
      TextView lblObsGresieTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (lblObsGresieTeraseBalcoane == null) {
        break missingId;
      }

      // The id is lblObsPeretii_gletuiti, with a double i and a lowercase g after the underscore.
      // The variable name capitalises that g, and the single-i PeretiGletuiti group and buttons
      // come later.
      id = R.id.lblObsPeretii_gletuiti;
      TextView lblObsPeretiiGletuiti = ViewBindings.findChildViewById(rootView, id);
      if (lblObsPeretiiGletuiti == null) {
        break missingId;
      }

      id = R.id.lblObsSapele_turnate;
      TextView lblObsSapeleTurnate = ViewBindings.findChildViewById(rootView, id);
      if (lblObsSapeleTurnate == null) {
        break missingId;
      }

      id = R.id.lblObsTavaneleGletuite;
      TextView lblObsTavaneleGletuite = ViewBindings.findChildViewById(rootView, id);
      if (lblObsTavaneleGletuite == null) {
        break missingId;
      }

      id = R.id.lblPartener;
      TextView lblPartener = ViewBindings.findChildViewById(rootView, id);
      if (lblPartener == null) {
        break missingId;
      }

      // As with lblObsPeretii_gletuiti, the id keeps an underscore before the lowercase gletuiti,
      // while every other lbl id in this run of lookups is written without one.
      id = R.id.lblPeretii_gletuiti;
      TextView lblPeretiiGletuiti = ViewBindings.findChildViewById(rootView, id);
      if (lblPeretiiGletuiti == null) {
        break missingId;
      }

      id = R.id.lblPervazeExterioare;
      TextView lblPervazeExterioare = ViewBindings.findChildViewById(rootView, id);
      if (lblPervazeExterioare == null) {
        break missingId;
      }

      id = R.id.lblPredareChei;
      TextView lblPredareChei = ViewBindings.findChildViewById(rootView, id);
      if (lblPredareChei == null) {
        break missingId;
      }

      id = R.id.lblPredareCheiPostal;
      TextView lblPredareCheiPostal = ViewBindings.findChildViewById(rootView, id);
      if (lblPredareCheiPostal == null) {
        break missingId;
      }

      id = R.id.lblPredareTagIntrare;
      TextView lblPredareTagIntrare = ViewBindings.findChildViewById(rootView, id);
      if (lblPredareTagIntrare == null) {
        break missingId;
      }

      id = R.id.lblPredareTelecomandaBariera;
      TextView lblPredareTelecomandaBariera = ViewBindings.findChildViewById(rootView, id);
      if (lblPredareTelecomandaBariera == null) {
        break missingId;
      }

      id = R.id.lblPredareTelecomandaParcare;
      TextView lblPredareTelecomandaParcare = ViewBindings.findChildViewById(rootView, id);
      if (lblPredareTelecomandaParcare == null) {
        break missingId;
      }

      id = R.id.lblSapele_turnate;
      TextView lblSapeleTurnate = ViewBindings.findChildViewById(rootView, id);
      if (lblSapeleTurnate == null) {
        break missingId;
      }

      id = R.id.lblSubPresiune;
      TextView lblSubPresiune = ViewBindings.findChildViewById(rootView, id);
      if (lblSubPresiune == null) {
        break missingId;
      }

      id = R.id.lblTamplariePVC;
      TextView lblTamplariePVC = ViewBindings.findChildViewById(rootView, id);
      if (lblTamplariePVC == null) {
        break missingId;
      }

      id = R.id.lblTavaneleGletuite;
      TextView lblTavaneleGletuite = ViewBindings.findChildViewById(rootView, id);
      if (lblTavaneleGletuite == null) {
        break missingId;
      }

      id = R.id.lblUsaAcces;
      TextView lblUsaAcces = ViewBindings.findChildViewById(rootView, id);
      if (lblUsaAcces == null) {
        break missingId;
      }

      // RadioButton lookups start with the Apa family. Each button needs its own id in the layout,
      // since one view carries only one id and cannot satisfy two separate lookups.
      id = R.id.radio_ApaContorizatIndividual_da;
      RadioButton radioApaContorizatIndividualDa = ViewBindings.findChildViewById(rootView, id);
      if (radioApaContorizatIndividualDa == null) {
        break missingId;
      }

      id = R.id.radio_ApaContorizatIndividual_nu;
      RadioButton radioApaContorizatIndividualNu = ViewBindings.findChildViewById(rootView, id);
      if (radioApaContorizatIndividualNu == null) {
        break missingId;
      }

      id = R.id.radio_BalustradeTeraseBalcoane_da;
      RadioButton radioBalustradeTeraseBalcoaneDa = ViewBindings.findChildViewById(rootView, id);
      if (radioBalustradeTeraseBalcoaneDa == null) {
        break missingId;
      }

      id = R.id.radio_BalustradeTeraseBalcoane_nu;
      RadioButton radioBalustradeTeraseBalcoaneNu = ViewBindings.findChildViewById(rootView, id);
      if (radioBalustradeTeraseBalcoaneNu == null) {
        break missingId;
      }

      id = R.id.radio_BalustradeTeraseBalcoane_nu_caz;
      RadioButton radioBalustradeTeraseBalcoaneNuCaz = ViewBindings.findChildViewById(rootView, id);
      if (radioBalustradeTeraseBalcoaneNuCaz == null) {
        break missingId;
      }

      // This id is all lowercase but is checked right after radio_BalustradeTeraseBalcoane_nu_caz.
      // The order follows the variable name radioCentralaDemontata; the id text is not what
      // decides it.
      id = R.id.radio_centrala_demontata;
      RadioButton radioCentralaDemontata = ViewBindings.findChildViewById(rootView, id);
      if (radioCentralaDemontata == null) {
        break missingId;
      }

      // Demontata is looked up before Montata because D sorts before M. For a layout missing both,
      // the error names radio_centrala_demontata.
      id = R.id.radio_centrala_montata;
      RadioButton radioCentralaMontata = ViewBindings.findChildViewById(rootView, id);
      if (radioCentralaMontata == null) {
        break missingId;
      }

      id = R.id.radio_ElectriContorizatIndividual_da;
      RadioButton radioElectriContorizatIndividualDa = ViewBindings.findChildViewById(rootView, id);
      if (radioElectriContorizatIndividualDa == null) {
        break missingId;
      }

      id = R.id.radio_ElectriContorizatIndividual_nu;
      RadioButton radioElectriContorizatIndividualNu = ViewBindings.findChildViewById(rootView, id);
      if (radioElectriContorizatIndividualNu == null) {
        break missingId;
      }

      id = R.id.radio_GazContorizatIndividual_da;
      RadioButton radioGazContorizatIndividualDa = ViewBindings.findChildViewById(rootView, id);
      if (radioGazContorizatIndividualDa == null) {
        break missingId;
      }

      id = R.id.radio_GazContorizatIndividual_nu;
      RadioButton radioGazContorizatIndividualNu = ViewBindings.findChildViewById(rootView, id);
      if (radioGazContorizatIndividualNu == null) {
        break missingId;
      }

      id = R.id.radio_GresieTeraseBalcoane_da;
      RadioButton radioGresieTeraseBalcoaneDa = ViewBindings.findChildViewById(rootView, id);
      if (radioGresieTeraseBalcoaneDa == null) {
        break missingId;
      }

      id = R.id.radio_GresieTeraseBalcoane_nu;
      RadioButton radioGresieTeraseBalcoaneNu = ViewBindings.findChildViewById(rootView, id);
      if (radioGresieTeraseBalcoaneNu == null) {
        break missingId;
      }

      id = R.id.radio_GresieTeraseBalcoane_nu_caz;
      RadioButton radioGresieTeraseBalcoaneNuCaz = ViewBindings.findChildViewById(rootView, id);
      if (radioGresieTeraseBalcoaneNuCaz == null) {
        break missingId;
      }

      // Group lookups come after the Gresie buttons and before the instal buttons, because the
      // variables are ordered by name and radioGroup sorts between radioGresie and radioInstal.
      id = R.id.radioGroupApaContorizatIndividual;
      RadioGroup radioGroupApaContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupApaContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.radioGroupBalustradeTeraseBalcoane;
      RadioGroup radioGroupBalustradeTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBalustradeTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.radioGroupCentralaTermica;
      RadioGroup radioGroupCentralaTermica = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCentralaTermica == null) {
        break missingId;
      }

      id = R.id.radioGroupElectriContorizatIndividual;
      RadioGroup radioGroupElectriContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupElectriContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.radioGroupGazContorizatIndividual;
      RadioGroup radioGroupGazContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGazContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.radioGroupGresieTeraseBalcoane;
      RadioGroup radioGroupGresieTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGresieTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.radioGroupInstalElectrice;
      RadioGroup radioGroupInstalElectrice = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInstalElectrice == null) {
        break missingId;
      }

      id = R.id.radioGroupInstalSanitare;
      RadioGroup radioGroupInstalSanitare = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInstalSanitare == null) {
        break missingId;
      }

      id = R.id.radioGroupInstalatiiTermice;
      RadioGroup radioGroupInstalatiiTermice = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInstalatiiTermice == null) {
        break missingId;
      }

      id = R.id.radioGroupMastiInterioare;
      RadioGroup radioGroupMastiInterioare = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMastiInterioare == null) {
        break missingId;
      }

      id = R.id.radioGroupPeretiGletuiti;
      RadioGroup radioGroupPeretiGletuiti = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPeretiGletuiti == null) {
        break missingId;
      }

      id = R.id.radioGroupPervazeExterioare;
      RadioGroup radioGroupPervazeExterioare = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPervazeExterioare == null) {
        break missingId;
      }

      id = R.id.radioGroupPredareChei;
      RadioGroup radioGroupPredareChei = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPredareChei == null) {
        break missingId;
      }

      id = R.id.radioGroupPredareCheiPostal;
      RadioGroup radioGroupPredareCheiPostal = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPredareCheiPostal == null) {
        break missingId;
      }

      id = R.id.radioGroupPredareTagIntrare;
      RadioGroup radioGroupPredareTagIntrare = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPredareTagIntrare == null) {
        break missingId;
      }

      id = R.id.radioGroupPredareTelecomandaBariera;
      RadioGroup radioGroupPredareTelecomandaBariera = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPredareTelecomandaBariera == null) {
        break missingId;
      }

      id = R.id.radioGroupPredareTelecomandaParcare;
      RadioGroup radioGroupPredareTelecomandaParcare = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPredareTelecomandaParcare == null) {
        break missingId;
      }

      // This is the only group id containing an underscore. A layout edit that renames it to match
      // the other groups would break this lookup, and bind would report radioGroupSapele_turnate.
      id = R.id.radioGroupSapele_turnate;
      RadioGroup radioGroupSapeleTurnate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSapeleTurnate == null) {
        break missingId;
      }

      id = R.id.radioGroupSubPresiune;
      RadioGroup radioGroupSubPresiune = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSubPresiune == null) {
        break missingId;
      }

      id = R.id.radioGroupTamplariePVC;
      RadioGroup radioGroupTamplariePVC = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTamplariePVC == null) {
        break missingId;
      }

      id = R.id.radioGroupTavaneleGletuite;
      RadioGroup radioGroupTavaneleGletuite = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTavaneleGletuite == null) {
        break missingId;
      }

      id = R.id.radioGroupUsaAcces;
      RadioGroup radioGroupUsaAcces = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupUsaAcces == null) {
        break missingId;
      }

      id = R.id.radio_instalElectrice_executate;
      RadioButton radioInstalElectriceExecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalElectriceExecutate == null) {
        break missingId;
      }

      id = R.id.radio_instalElectrice_functionale;
      RadioButton radioInstalElectriceFunctionale = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalElectriceFunctionale == null) {
        break missingId;
      }

      id = R.id.radio_instalElectrice_neexecutate;
      RadioButton radioInstalElectriceNeexecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalElectriceNeexecutate == null) {
        break missingId;
      }

      id = R.id.radio_instalElectrice_nefunctionale;
      RadioButton radioInstalElectriceNefunctionale = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalElectriceNefunctionale == null) {
        break missingId;
      }

      id = R.id.radio_instalSanit_executate;
      RadioButton radioInstalSanitExecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalSanitExecutate == null) {
        break missingId;
      }

      id = R.id.radio_instalSanit_functionale;
      RadioButton radioInstalSanitFunctionale = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalSanitFunctionale == null) {
        break missingId;
      }

      id = R.id.radio_instalSanit_neexecutate;
      RadioButton radioInstalSanitNeexecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalSanitNeexecutate == null) {
        break missingId;
      }

      id = R.id.radio_instalSanit_nefunctionale;
      RadioButton radioInstalSanitNefunctionale = ViewBindings.findChildViewById(rootView, id);
      if (radioInstalSanitNefunctionale == null) {
        break missingId;
      }

      // Only the first letter of each underscore-separated segment changes case. The id
      // radio_instalterm_executate therefore gives radioInstaltermExecutate, with term still
      // lowercase.
      id = R.id.radio_instalterm_executate;
      RadioButton radioInstaltermExecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioInstaltermExecutate == null) {
        break missingId;
      }

      id = R.id.radio_instalterm_neexecutate;
      RadioButton radioInstaltermNeexecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioInstaltermNeexecutate == null) {
        break missingId;
      }

      // The CDefecte button is fetched before Da, and FDefecte before Nu, purely by name. A layout
      // missing the whole MastiInterioare family reports radio_MastiInterioare_c_defecte first.
      id = R.id.radio_MastiInterioare_c_defecte;
      RadioButton radioMastiInterioareCDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioMastiInterioareCDefecte == null) {
        break missingId;
      }

      id = R.id.radio_MastiInterioare_da;
      RadioButton radioMastiInterioareDa = ViewBindings.findChildViewById(rootView, id);
      if (radioMastiInterioareDa == null) {
        break missingId;
      }

      id = R.id.radio_MastiInterioare_f_defecte;
      RadioButton radioMastiInterioareFDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioMastiInterioareFDefecte == null) {
        break missingId;
      }

      id = R.id.radio_MastiInterioare_nu;
      RadioButton radioMastiInterioareNu = ViewBindings.findChildViewById(rootView, id);
      if (radioMastiInterioareNu == null) {
        break missingId;
      }

      id = R.id.radio_PeretiGletuiti_da;
      RadioButton radioPeretiGletuitiDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPeretiGletuitiDa == null) {
        break missingId;
      }

      id = R.id.radio_PeretiGletuiti_nu;
      RadioButton radioPeretiGletuitiNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPeretiGletuitiNu == null) {
        break missingId;
      }

      id = R.id.radio_PervazeExterioare_c_defecte;
      RadioButton radioPervazeExterioareCDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioPervazeExterioareCDefecte == null) {
        break missingId;
      }

      id = R.id.radio_PervazeExterioare_da;
      RadioButton radioPervazeExterioareDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPervazeExterioareDa == null) {
        break missingId;
      }

      id = R.id.radio_PervazeExterioare_f_defecte;
      RadioButton radioPervazeExterioareFDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioPervazeExterioareFDefecte == null) {
        break missingId;
      }

      id = R.id.radio_PervazeExterioare_nu;
      RadioButton radioPervazeExterioareNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPervazeExterioareNu == null) {
        break missingId;
      }

      // radio_PredareChei_da and radio_PredareChei_nu are both checked before
      // radio_PredareCheiPostal_da, because their variables differ from the Postal ones at D and
      // N, both of which sort before P.
      id = R.id.radio_PredareChei_da;
      RadioButton radioPredareCheiDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareCheiDa == null) {
        break missingId;
      }

      id = R.id.radio_PredareChei_nu;
      RadioButton radioPredareCheiNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareCheiNu == null) {
        break missingId;
      }

      id = R.id.radio_PredareCheiPostal_da;
      RadioButton radioPredareCheiPostalDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareCheiPostalDa == null) {
        break missingId;
      }

      id = R.id.radio_PredareCheiPostal_nu;
      RadioButton radioPredareCheiPostalNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareCheiPostalNu == null) {
        break missingId;
      }

      id = R.id.radio_PredareTagIntrare_da;
      RadioButton radioPredareTagIntrareDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTagIntrareDa == null) {
        break missingId;
      }

      id = R.id.radio_PredareTagIntrare_nu;
      RadioButton radioPredareTagIntrareNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTagIntrareNu == null) {
        break missingId;
      }

      // The TelecomandaBariera trio is looked up as Da, Nu, NuCaz, since Nu sorts before NuCaz as
      // its prefix. The TelecomandaParcare trio that follows uses the same order.
      id = R.id.radio_PredareTelecomandaBariera_da;
      RadioButton radioPredareTelecomandaBarieraDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTelecomandaBarieraDa == null) {
        break missingId;
      }

      id = R.id.radio_PredareTelecomandaBariera_nu;
      RadioButton radioPredareTelecomandaBarieraNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTelecomandaBarieraNu == null) {
        break missingId;
      }

      id = R.id.radio_PredareTelecomandaBariera_nu_caz;
      RadioButton radioPredareTelecomandaBarieraNuCaz = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTelecomandaBarieraNuCaz == null) {
        break missingId;
      }

      id = R.id.radio_PredareTelecomandaParcare_da;
      RadioButton radioPredareTelecomandaParcareDa = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTelecomandaParcareDa == null) {
        break missingId;
      }

      id = R.id.radio_PredareTelecomandaParcare_nu;
      RadioButton radioPredareTelecomandaParcareNu = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTelecomandaParcareNu == null) {
        break missingId;
      }

      id = R.id.radio_PredareTelecomandaParcare_nu_caz;
      RadioButton radioPredareTelecomandaParcareNuCaz = ViewBindings.findChildViewById(rootView, id);
      if (radioPredareTelecomandaParcareNuCaz == null) {
        break missingId;
      }

      id = R.id.radio_Sapele_turnate_da;
      RadioButton radioSapeleTurnateDa = ViewBindings.findChildViewById(rootView, id);
      if (radioSapeleTurnateDa == null) {
        break missingId;
      }

      id = R.id.radio_Sapele_turnate_nu;
      RadioButton radioSapeleTurnateNu = ViewBindings.findChildViewById(rootView, id);
      if (radioSapeleTurnateNu == null) {
        break missingId;
      }

      // The all-lowercase id radio_sub_presiune_da is turned into the variable radioSubPresiuneDa
      // by capitalising the letter after each of its three underscores.
      id = R.id.radio_sub_presiune_da;
      RadioButton radioSubPresiuneDa = ViewBindings.findChildViewById(rootView, id);
      if (radioSubPresiuneDa == null) {
        break missingId;
      }

      id = R.id.radio_sub_presiune_nu;
      RadioButton radioSubPresiuneNu = ViewBindings.findChildViewById(rootView, id);
      if (radioSubPresiuneNu == null) {
        break missingId;
      }

      // The variable radioTamplariePVCCDefecte has three capitals in a row because the
      // single-letter c segment of radio_TamplariePVC_c_defecte is capitalised right after PVC.
      id = R.id.radio_TamplariePVC_c_defecte;
      RadioButton radioTamplariePVCCDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioTamplariePVCCDefecte == null) {
        break missingId;
      }

      id = R.id.radio_TamplariePVC_executate;
      RadioButton radioTamplariePVCExecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioTamplariePVCExecutate == null) {
        break missingId;
      }

      id = R.id.radio_TamplariePVC_f_defecte;
      RadioButton radioTamplariePVCFDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioTamplariePVCFDefecte == null) {
        break missingId;
      }

      id = R.id.radio_TamplariePVC_neexecutate;
      RadioButton radioTamplariePVCNeexecutate = ViewBindings.findChildViewById(rootView, id);
      if (radioTamplariePVCNeexecutate == null) {
        break missingId;
      }

      id = R.id.radio_TavaneleGletuite_da;
      RadioButton radioTavaneleGletuiteDa = ViewBindings.findChildViewById(rootView, id);
      if (radioTavaneleGletuiteDa == null) {
        break missingId;
      }

      id = R.id.radio_TavaneleGletuite_nu;
      RadioButton radioTavaneleGletuiteNu = ViewBindings.findChildViewById(rootView, id);
      if (radioTavaneleGletuiteNu == null) {
        break missingId;
      }

      id = R.id.radio_UsaAcces_c_defecte;
      RadioButton radioUsaAccesCDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioUsaAccesCDefecte == null) {
        break missingId;
      }

      id = R.id.radio_UsaAcces_da;
      RadioButton radioUsaAccesDa = ViewBindings.findChildViewById(rootView, id);
      if (radioUsaAccesDa == null) {
        break missingId;
      }

      id = R.id.radio_UsaAcces_f_defecte;
      RadioButton radioUsaAccesFDefecte = ViewBindings.findChildViewById(rootView, id);
      if (radioUsaAccesFDefecte == null) {
        break missingId;
      }

      id = R.id.radio_UsaAcces_nu;
      RadioButton radioUsaAccesNu = ViewBindings.findChildViewById(rootView, id);
      if (radioUsaAccesNu == null) {
        break missingId;
      }

      // scrollView is checked as an ordinary child. Any view whose class is ScrollView or a
      // subclass passes, while a HorizontalScrollView or NestedScrollView at this id does not,
      // since neither extends ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // EditText lookups start here. They check only presence and type; the text, hint and input
      // type of each field are whatever the layout declares.
      id = R.id.txtAlteObs;
      EditText txtAlteObs = ViewBindings.findChildViewById(rootView, id);
      if (txtAlteObs == null) {
        break missingId;
      }

      id = R.id.txtContorApaContorizatIndividual;
      EditText txtContorApaContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtContorApaContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.txtContorElectriContorizatIndividual;
      EditText txtContorElectriContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtContorElectriContorizatIndividual == null) {
        break missingId;
      }

      id = R.id.txtContorGazContorizatIndividual;
      EditText txtContorGazContorizatIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtContorGazContorizatIndividual == null) {
        break missingId;
      }

      // The Apa and Electri index fields are checked before txtIndexContorIndividual, because at
      // the first difference after Contor the letters A and E precede I.
      id = R.id.txtIndexContorApaIndividual;
      EditText txtIndexContorApaIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtIndexContorApaIndividual == null) {
        break missingId;
      }

      id = R.id.txtIndexContorElectriIndividual;
      EditText txtIndexContorElectriIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtIndexContorElectriIndividual == null) {
        break missingId;
      }

      id = R.id.txtIndexContorIndividual;
      EditText txtIndexContorIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtIndexContorIndividual == null) {
        break missingId;
      }

      // The capital O makes this variable sort before txtPartener, so it is checked there. The
      // lowercase txtobservatii fields are checked after txtPartener.
      id = R.id.txtObservatiiPeretiiGletuiti;
      EditText txtObservatiiPeretiiGletuiti = ViewBindings.findChildViewById(rootView, id);
      if (txtObservatiiPeretiiGletuiti == null) {
        break missingId;
      }

      // This lookup is typed Button although the name starts with txt. An EditText at this id
      // fails the cast, because EditText and Button both extend TextView and neither extends the
      // other.
      id = R.id.txtPartener;
      Button txtPartener = ViewBindings.findChildViewById(rootView, id);
      if (txtPartener == null) {
        break missingId;
      }

      id = R.id.txtobservatiiBalustradeTeraseBalcoane;
      EditText txtobservatiiBalustradeTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (txtobservatiiBalustradeTeraseBalcoane == null) {
        break missingId;
      }

      id = R.id.txtobservatiiGresieTeraseBalcoane;
      EditText txtobservatiiGresieTeraseBalcoane = ViewBindings.findChildViewById(rootView, id);
      if (txtobservatiiGresieTeraseBalcoane == null) {
        break missingId;
      }

      // The id is txtobservatiiSapele_turnate, with an underscore before the lowercase turnate, as
      // in the other Sapele_turnate ids in this method.
      id = R.id.txtobservatiiSapele_turnate;
      EditText txtobservatiiSapeleTurnate = ViewBindings.findChildViewById(rootView, id);
      if (txtobservatiiSapeleTurnate == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, control reaches the return below and the code
      // after the block is never run.
      id = R.id.txtobservatiiTavaneleGletuite;
      EditText txtobservatiiTavaneleGletuite = ViewBindings.findChildViewById(rootView, id);
      if (txtobservatiiTavaneleGletuite == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The root is cast to ConstraintLayout only
      // here, so the cast can fail only after all the child checks have passed. The arguments must
      // line up one for one with the constructor's parameters.
      return new SPredPrimApartamentBinding((ConstraintLayout) rootView, buttonLayout, cmdContinuare,
          cmdStergSelPartener, containerApaContorizatIndividual, containerBalustradeTeraseBalcoane,
          containerElectriContorizatIndividual, containerGazContorizatIndividual,
          containerGresieTeraseBalcoane, containerPeretiGletuiti, containerPredareChei,
          containerPredareCheiPostal, containerPredareTagIntrare, containerPredareTelecomandaBariera,
          containerPredareTelecomandaParcare, containerSapeleTurnate, containerTavaneleGletuite,
          containerTipDoc, lblAlteObs, lblApaContorizatIndividual, lblAsigUtilitati,
          lblBalustradeTeraseBalcoane, lblCentralaTermica, lblClient,
          lblContorApaContorizatIndividual, lblContorElectriContorizatIndividual,
          lblContorGazContorizatIndividual, lblElectriContorizatIndividual,
          lblGazContorizatIndividual, lblGresieTeraseBalcoane, lblIndexContorApaIndividual,
          lblIndexContorElectriIndividual, lblIndexContorIndividual, lblInstalElectrice,
          lblInstalSanitare, lblInstalatiiTermice, lblMastiInterioare, lblObiectContract,
          lblObsBalustradeTeraseBalcoane, lblObsGresieTeraseBalcoane, lblObsPeretiiGletuiti,
          lblObsSapeleTurnate, lblObsTavaneleGletuite, lblPartener, lblPeretiiGletuiti,
          lblPervazeExterioare, lblPredareChei, lblPredareCheiPostal, lblPredareTagIntrare,
          lblPredareTelecomandaBariera, lblPredareTelecomandaParcare, lblSapeleTurnate,
          lblSubPresiune, lblTamplariePVC, lblTavaneleGletuite, lblUsaAcces,
          radioApaContorizatIndividualDa, radioApaContorizatIndividualNu,
          radioBalustradeTeraseBalcoaneDa, radioBalustradeTeraseBalcoaneNu,
          radioBalustradeTeraseBalcoaneNuCaz, radioCentralaDemontata, radioCentralaMontata,
          radioElectriContorizatIndividualDa, radioElectriContorizatIndividualNu,
          radioGazContorizatIndividualDa, radioGazContorizatIndividualNu,
          radioGresieTeraseBalcoaneDa, radioGresieTeraseBalcoaneNu, radioGresieTeraseBalcoaneNuCaz,
          radioGroupApaContorizatIndividual, radioGroupBalustradeTeraseBalcoane,
          radioGroupCentralaTermica, radioGroupElectriContorizatIndividual,
          radioGroupGazContorizatIndividual, radioGroupGresieTeraseBalcoane,
          radioGroupInstalElectrice, radioGroupInstalSanitare, radioGroupInstalatiiTermice,
          radioGroupMastiInterioare, radioGroupPeretiGletuiti, radioGroupPervazeExterioare,
          radioGroupPredareChei, radioGroupPredareCheiPostal, radioGroupPredareTagIntrare,
          radioGroupPredareTelecomandaBariera, radioGroupPredareTelecomandaParcare,
          radioGroupSapeleTurnate, radioGroupSubPresiune, radioGroupTamplariePVC,
          radioGroupTavaneleGletuite, radioGroupUsaAcces, radioInstalElectriceExecutate,
          radioInstalElectriceFunctionale, radioInstalElectriceNeexecutate,
          radioInstalElectriceNefunctionale, radioInstalSanitExecutate,
          radioInstalSanitFunctionale, radioInstalSanitNeexecutate,
          radioInstalSanitNefunctionale, radioInstaltermExecutate, radioInstaltermNeexecutate,
          radioMastiInterioareCDefecte, radioMastiInterioareDa, radioMastiInterioareFDefecte,
          radioMastiInterioareNu, radioPeretiGletuitiDa, radioPeretiGletuitiNu,
          radioPervazeExterioareCDefecte, radioPervazeExterioareDa,
          radioPervazeExterioareFDefecte, radioPervazeExterioareNu, radioPredareCheiDa,
          radioPredareCheiNu, radioPredareCheiPostalDa, radioPredareCheiPostalNu,
          radioPredareTagIntrareDa, radioPredareTagIntrareNu, radioPredareTelecomandaBarieraDa,
          radioPredareTelecomandaBarieraNu, radioPredareTelecomandaBarieraNuCaz,
          radioPredareTelecomandaParcareDa, radioPredareTelecomandaParcareNu,
          radioPredareTelecomandaParcareNuCaz, radioSapeleTurnateDa, radioSapeleTurnateNu,
          radioSubPresiuneDa, radioSubPresiuneNu, radioTamplariePVCCDefecte,
          radioTamplariePVCExecutate, radioTamplariePVCFDefecte, radioTamplariePVCNeexecutate,
          radioTavaneleGletuiteDa, radioTavaneleGletuiteNu, radioUsaAccesCDefecte,
          radioUsaAccesDa, radioUsaAccesFDefecte, radioUsaAccesNu, scrollView, txtAlteObs,
          txtContorApaContorizatIndividual, txtContorElectriContorizatIndividual,
          txtContorGazContorizatIndividual, txtIndexContorApaIndividual,
          txtIndexContorElectriIndividual, txtIndexContorIndividual, txtObservatiiPeretiiGletuiti,
          txtPartener, txtobservatiiBalustradeTeraseBalcoane, txtobservatiiGresieTeraseBalcoane,
          txtobservatiiSapeleTurnate, txtobservatiiTavaneleGletuite);
    }
    // Converts the numeric id that failed into its resource name, in the package:type/entry form,
    // so the message names the view the way it is written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads get
    // either a fully populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
