/*
 * Records an apartment handover checklist: the activity inflates its layout, looks up its views,
 * and attaches a listener to every radio group and text field so that each answer is written into
 * the single PredPrimApartament held in modelProcesVerbal as soon as the user changes it. Radio
 * answers are stored as small integer codes worked out from the checked button's visible label,
 * while text fields are copied verbatim on each keystroke. Tapping the partner button opens a
 * selection popup, whose callback stores the chosen Partener in the same model and shows its name
 * on the button. The layout must be set and findViews run before any listener is attached.
 */
package com.welsabex.gestselmobile.Tiparibile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectiePartener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.Tiparibile.Models.PredPrimApartament;

/**
 * Predare primire apartament
 */
public class spred_prim_apartament extends AppCompatActivity {

    /**
     * Free-text inputs, each copied into a matching string property of the model by its own
     * TextWatcher registered in onCreate; they hold observations per inspected element, other
     * remarks, and the series and index readings of the gas, electricity and water meters.
     */
    private EditText txtAlteObs, txtContorApaContorizatIndividual, txtContorElectriContorizatIndividual, txtContorGazContorizatIndividual, txtIndexContorApaIndividual, txtIndexContorElectriIndividual, txtIndexContorIndividual, txtObservatiiPeretiiGletuiti, txtobservatiiBalustradeTeraseBalcoane, txtobservatiiGresieTeraseBalcoane, txtobservatiiSapele_turnate, txtobservatiiTavaneleGletuite;
    /**
     * One radio group per checklist question; each gets its own OnCheckedChangeListener in
     * onCreate that turns the checked button's label into an integer code on the model, so the
     * labels in the layout must match the string cases in those listeners exactly.
     */
    private RadioGroup radioGroupApaContorizatIndividual, radioGroupBalustradeTeraseBalcoane, radioGroupCentralaTermica, radioGroupElectriContorizatIndividual, radioGroupGazContorizatIndividual, radioGroupGresieTeraseBalcoane, radioGroupInstalElectrice, radioGroupInstalSanitare, radioGroupInstalatiiTermice, radioGroupMastiInterioare, radioGroupPeretiGletuiti, radioGroupPervazeExterioare, radioGroupPredareChei, radioGroupPredareCheiPostal, radioGroupPredareTagIntrare, radioGroupPredareTelecomandaBariera, radioGroupPredareTelecomandaParcare, radioGroupSapele_turnate, radioGroupSubPresiune, radioGroupTamplariePVC, radioGroupTavaneleGletuite, radioGroupUsaAcces;
    private TextView lblPartener;
    /**
     * txtPartener is a Button, not an EditText: its click opens the partner popup and its text is
     * overwritten with the chosen partner's name by updateInterfataRaport.
     */
    private Button txtPartener, cmdStergSelPartener, cmdContinuare;

    /**
     * Shared state for the whole screen: one model instance is created with the activity, and
     * every listener below writes into this same object, so its fields reflect only the questions
     * the user has actually touched; untouched answers keep whatever the model's constructor gave
     * them.
     */
    PredPrimApartament modelProcesVerbal= new PredPrimApartament();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first so AppCompat can set up the window and decor
        // before the title feature and the content view are applied.
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is added, so this line must stay
        // above setContentView or the framework throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.s_pred_prim_apartament);
        // Every view field is null until findViews runs, so this call must come after
        // setContentView, which makes the views findable, and before the listener registrations,
        // which would otherwise throw a NullPointerException on the first
        // setOnCheckedChangeListener.
        findViews();

        // Codes for the thermal plant answer: "Montată" stores 1, "Demontată" stores 2, and any
        // other label stores 0; the same two-step pattern of label to index, then index to code,
        // is repeated in every radio listener that follows.
        radioGroupCentralaTermica.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The listener receives only the checked button's id, so the button itself is
                // looked up inside the group to read its label; the id alone says nothing about
                // which answer it is.
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                // When the group's selection is cleared the framework reports -1, no view is
                // found, and the method returns here without touching the model, so the last
                // stored code remains in place rather than being reset.
                if (rb==null) return;
                // A second guard against the -1 "nothing checked" id; together with the null check
                // it means the mapping below runs only for a real, found button.
                if (checkedId>-1) {
                    // The parameter checkedId is reused as a local index: this switch overwrites
                    // it with 0, 1 or -1 depending on the label, and the view id it held is no
                    // longer needed after the lookup above. String switches compare with equals,
                    // so case and the diacritics in "Montată" must match the layout text exactly.
                    switch (rb.getText().toString()) {
                        case "Montată":
                            checkedId = 0;
                            break;
                        case "Demontată":
                            checkedId = 1;
                            break;
                        // A label that matches neither case, for example a button renamed in the
                        // layout, falls through to -1, which the next switch turns into code 0.
                        default:
                            checkedId = -1;
                            break;
                    }
                    // Index to stored code: the index is shifted by one so that 0 stays free to
                    // mean "unrecognised answer". Example: checking "Demontată" gives index 1, so
                    // setCentralaTermica(2) is called.
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setCentralaTermica(1);
                            break;
                        case 1:
                            modelProcesVerbal.setCentralaTermica(2);
                            break;
                        // Reached only for index -1, because the first switch produces nothing
                        // else besides 0 and 1; the model then receives 0.
                        default:
                            modelProcesVerbal.setCentralaTermica(0);
                            break;

                    }
                }
            }
        });

        // Thermal installations answer: "Executate" stores 1, "Neexecutate" stores 2, anything
        // else stores 0; the guards and the reuse of checkedId work as in the thermal plant
        // listener.
        radioGroupInstalatiiTermice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Executate":
                            checkedId = 0;
                            break;
                        case "Neexecutate":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setInstalatiileTermice(1);
                            break;
                        case 1:
                            modelProcesVerbal.setInstalatiileTermice(2);
                            break;
                        default:
                            modelProcesVerbal.setInstalatiileTermice(0);
                            break;

                    }
                }
            }
        });

        // Pressure-test answer for the thermal installations, written to
        // setInstalatiiTermiceSubPresiune: "Da" gives 1, "Nu" gives 2, an unmatched label gives 0.
        radioGroupSubPresiune.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setInstalatiiTermiceSubPresiune(1);
                            break;
                        case 1:
                            modelProcesVerbal.setInstalatiiTermiceSubPresiune(2);
                            break;
                        default:
                            modelProcesVerbal.setInstalatiiTermiceSubPresiune(0);
                            break;

                    }
                }
            }
        });

        // Sanitary installations take four labels instead of two, so their codes run from 1 to 4,
        // and 0 again marks an unmatched label; one group carries both the executed/not executed
        // and the working/not working answers, so only the last checked one is kept.
        radioGroupInstalSanitare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Executate":
                            checkedId = 0;
                            break;
                        case "Neexecutate":
                            checkedId = 1;
                            break;
                        // The functional answers continue the index after the execution answers.
                        // Example: "Funcționale" gives index 2, and the switch below calls
                        // setInstalatiileSanitare(3).
                        case "Funcționale":
                            checkedId = 2;
                            break;
                        case "Nefuncționale":
                            checkedId = 3;
                            break;

                        default:
                            checkedId = -1;
                            break;
                    }
                    // Each index n from 0 to 3 maps to code n + 1, written as explicit cases
                    // rather than arithmetic; a new label therefore needs a case in both switches,
                    // or it ends up stored as 0.
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setInstalatiileSanitare(1);
                            break;
                        case 1:
                            modelProcesVerbal.setInstalatiileSanitare(2);
                            break;
                        case 2:
                            modelProcesVerbal.setInstalatiileSanitare(3);
                            break;
                        case 3:
                            modelProcesVerbal.setInstalatiileSanitare(4);
                            break;
                        default:
                            modelProcesVerbal.setInstalatiileSanitare(0);
                            break;

                    }
                }
            }
        });

        // Electrical installations use the same four labels and the same codes as the sanitary
        // ones: "Executate" 1, "Neexecutate" 2, "Funcționale" 3, "Nefuncționale" 4, and 0
        // otherwise.
        radioGroupInstalElectrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Executate":
                            checkedId = 0;
                            break;
                        case "Neexecutate":
                            checkedId = 1;
                            break;
                        case "Funcționale":
                            checkedId = 2;
                            break;
                        case "Nefuncționale":
                            checkedId = 3;
                            break;

                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setInstalatiileElectrice(1);
                            break;
                        case 1:
                            modelProcesVerbal.setInstalatiileElectrice(2);
                            break;
                        case 2:
                            modelProcesVerbal.setInstalatiileElectrice(3);
                            break;
                        case 3:
                            modelProcesVerbal.setInstalatiileElectrice(4);
                            break;
                        default:
                            modelProcesVerbal.setInstalatiileElectrice(0);
                            break;

                    }
                }
            }
        });

        // PVC joinery answer with four codes; unlike the installation groups its labels are
        // matched as "Executata" and "Neexecutata", spelled exactly as in these cases, so the
        // layout text has to use that same spelling to be recognised.
        radioGroupTamplariePVC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Executata":
                            checkedId = 0;
                            break;
                        case "Neexecutata":
                            checkedId = 1;
                            break;
                        // The defect answers share strings with the door, masks and sills groups,
                        // but each group maps them independently; here "Fără defecte" becomes
                        // index 2, and setTamplarie_pvc(3) follows.
                        case "Fără defecte":
                            checkedId = 2;
                            break;
                        case "Cu defecte":
                            checkedId = 3;
                            break;

                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setTamplarie_pvc(1);
                            break;
                        case 1:
                            modelProcesVerbal.setTamplarie_pvc(2);
                            break;
                        case 2:
                            modelProcesVerbal.setTamplarie_pvc(3);
                            break;
                        case 3:
                            modelProcesVerbal.setTamplarie_pvc(4);
                            break;
                        default:
                            modelProcesVerbal.setTamplarie_pvc(0);
                            break;

                    }
                }
            }
        });

        // Plastered walls answer: "Da" stores 1, "Nu" stores 2, anything else stores 0 through
        // setPeretiiGletuiti.
        radioGroupPeretiGletuiti.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPeretiiGletuiti(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPeretiiGletuiti(2);
                            break;
                        default:
                            modelProcesVerbal.setPeretiiGletuiti(0);
                            break;

                    }
                }
            }
        });

        // Mirrors the walls observation field into the model. Only onTextChanged does work; the
        // before and after hooks are required by the TextWatcher interface and are left empty.
        txtObservatiiPeretiiGletuiti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The whole current text is read back from the field rather than built from the
                // start and count arguments, so the model always receives the full string.
                // Example: typing "ok" calls the setter with "o" and then with "ok", and deleting
                // everything stores the empty string.
                modelProcesVerbal.setObsPeretiiGletuiti(txtObservatiiPeretiiGletuiti.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Poured screeds answer: "Da" stores 1, "Nu" stores 2, anything else stores 0 through
        // setSapeleTurnate.
        radioGroupSapele_turnate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setSapeleTurnate(1);
                            break;
                        case 1:
                            modelProcesVerbal.setSapeleTurnate(2);
                            break;
                        default:
                            modelProcesVerbal.setSapeleTurnate(0);
                            break;

                    }
                }
            }
        });

        // Copies the screeds observation text into setObsSapeleTurnate on every change, in the
        // same way as the walls observation watcher.
        txtobservatiiSapele_turnate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setObsSapeleTurnate(txtobservatiiSapele_turnate.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Plastered ceilings answer: "Da" stores 1, "Nu" stores 2, anything else stores 0 through
        // setTavaneleGletuite.
        radioGroupTavaneleGletuite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setTavaneleGletuite(1);
                            break;
                        case 1:
                            modelProcesVerbal.setTavaneleGletuite(2);
                            break;
                        default:
                            modelProcesVerbal.setTavaneleGletuite(0);
                            break;

                    }
                }
            }
        });

        // Copies the ceilings observation text into setObsTavaneleGletuite on every edit.
        txtobservatiiTavaneleGletuite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setObsTavaneleGletuite(txtobservatiiTavaneleGletuite.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Balcony and terrace railings add a third answer for "not applicable", so codes are 1 for
        // "Da", 2 for "Nu", 3 for "Nu este cazul", and 0 when no label matches.
        radioGroupBalustradeTeraseBalcoane.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        // The full phrase is matched, so "Nu este cazul" can never be taken for
                        // "Nu": a switch on strings compares whole values, not prefixes. Example:
                        // this label yields index 2 and then code 3.
                        case "Nu este cazul":
                            checkedId = 2;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setBalustradeTeraseBalcoaneMobtate(1);
                            break;
                        case 1:
                            modelProcesVerbal.setBalustradeTeraseBalcoaneMobtate(2);
                            break;
                        case 2:
                            modelProcesVerbal.setBalustradeTeraseBalcoaneMobtate(3);
                            break;
                        default:
                            modelProcesVerbal.setBalustradeTeraseBalcoaneMobtate(0);
                            break;

                    }
                }
            }
        });

        // Copies the railings observation text into setObsBalustradeTeraseBalcoaneMobtate on each
        // change.
        txtobservatiiBalustradeTeraseBalcoane.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setObsBalustradeTeraseBalcoaneMobtate(txtobservatiiBalustradeTeraseBalcoane.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Balcony and terrace tiling uses the same three-way scheme as the railings: "Da" 1, "Nu"
        // 2, "Nu este cazul" 3, and 0 otherwise, written to setGresieTeraseBalcoaneMobtata.
        radioGroupGresieTeraseBalcoane.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        case "Nu este cazul":
                            checkedId = 2;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setGresieTeraseBalcoaneMobtata(1);
                            break;
                        case 1:
                            modelProcesVerbal.setGresieTeraseBalcoaneMobtata(2);
                            break;
                        case 2:
                            modelProcesVerbal.setGresieTeraseBalcoaneMobtata(3);
                            break;
                        default:
                            modelProcesVerbal.setGresieTeraseBalcoaneMobtata(0);
                            break;

                    }
                }
            }
        });

        // Copies the tiling observation text into setObsGresieTeraseBalcoaneMobtata on each
        // change.
        txtobservatiiGresieTeraseBalcoane.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setObsGresieTeraseBalcoaneMobtata(txtobservatiiGresieTeraseBalcoane.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Access door answer with four codes: "Da" 1, "Nu" 2, "Fără defecte" 3, "Cu defecte" 4,
        // and 0 for an unmatched label; whether the door is fitted and whether it has defects
        // share one group, so only the latest choice is stored.
        radioGroupUsaAcces.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        // The defect labels follow the yes/no labels in the index. Example: "Cu
                        // defecte" gives index 3, and setUsaAccesMontata(4) is called.
                        case "Fără defecte":
                            checkedId = 2;
                            break;
                        case "Cu defecte":
                            checkedId = 3;
                            break;

                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setUsaAccesMontata(1);
                            break;
                        case 1:
                            modelProcesVerbal.setUsaAccesMontata(2);
                            break;
                        case 2:
                            modelProcesVerbal.setUsaAccesMontata(3);
                            break;
                        case 3:
                            modelProcesVerbal.setUsaAccesMontata(4);
                            break;
                        default:
                            modelProcesVerbal.setUsaAccesMontata(0);
                            break;

                    }
                }
            }
        });

        // Interior masks use the same four labels and codes as the access door, written through
        // setMastiInterioareMontate.
        radioGroupMastiInterioare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        case "Fără defecte":
                            checkedId = 2;
                            break;
                        case "Cu defecte":
                            checkedId = 3;
                            break;

                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setMastiInterioareMontate(1);
                            break;
                        case 1:
                            modelProcesVerbal.setMastiInterioareMontate(2);
                            break;
                        case 2:
                            modelProcesVerbal.setMastiInterioareMontate(3);
                            break;
                        case 3:
                            modelProcesVerbal.setMastiInterioareMontate(4);
                            break;
                        default:
                            modelProcesVerbal.setMastiInterioareMontate(0);
                            break;

                    }
                }
            }
        });

        // Exterior sills use the same four labels and codes as the access door, written through
        // setPervazeExterioareMontate.
        radioGroupPervazeExterioare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        case "Fără defecte":
                            checkedId = 2;
                            break;
                        case "Cu defecte":
                            checkedId = 3;
                            break;

                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPervazeExterioareMontate(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPervazeExterioareMontate(2);
                            break;
                        case 2:
                            modelProcesVerbal.setPervazeExterioareMontate(3);
                            break;
                        case 3:
                            modelProcesVerbal.setPervazeExterioareMontate(4);
                            break;
                        default:
                            modelProcesVerbal.setPervazeExterioareMontate(0);
                            break;

                    }
                }
            }
        });

        // Apartment keys handed over: "Da" stores 1, "Nu" stores 2, anything else stores 0 through
        // setPredareCheiApartament.
        radioGroupPredareChei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPredareCheiApartament(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPredareCheiApartament(2);
                            break;
                        default:
                            modelProcesVerbal.setPredareCheiApartament(0);
                            break;

                    }
                }
            }
        });

        // Mailbox keys handed over: "Da" stores 1, "Nu" stores 2, anything else stores 0 through
        // setPredareCheiCutiePostala.
        radioGroupPredareCheiPostal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPredareCheiCutiePostala(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPredareCheiCutiePostala(2);
                            break;
                        default:
                            modelProcesVerbal.setPredareCheiCutiePostala(0);
                            break;

                    }
                }
            }
        });

        // Entrance tags handed over: "Da" stores 1, "Nu" stores 2, anything else stores 0 through
        // setPredareTaguriIntrare.
        radioGroupPredareTagIntrare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPredareTaguriIntrare(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPredareTaguriIntrare(2);
                            break;
                        default:
                            modelProcesVerbal.setPredareTaguriIntrare(0);
                            break;

                    }
                }
            }
        });

        // Barrier remote handed over, with a third "Nu este cazul" answer: codes 1, 2 and 3, and 0
        // for an unmatched label.
        radioGroupPredareTelecomandaBariera.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        case "Nu este cazul":
                            checkedId = 2;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPredareTelecomandaBariera(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPredareTelecomandaBariera(2);
                            break;
                        case 2:
                            modelProcesVerbal.setPredareTelecomandaBariera(3);
                            break;
                        default:
                            modelProcesVerbal.setPredareTelecomandaBariera(0);
                            break;

                    }
                }
            }
        });

        // The parking group's answers go to setPredareTelecomandaSubterana, not to a setter named
        // after the group; codes are 1 for "Da", 2 for "Nu", 3 for "Nu este cazul", and 0
        // otherwise.
        radioGroupPredareTelecomandaParcare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        case "Nu este cazul":
                            checkedId = 2;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setPredareTelecomandaSubterana(1);
                            break;
                        case 1:
                            modelProcesVerbal.setPredareTelecomandaSubterana(2);
                            break;
                        case 2:
                            modelProcesVerbal.setPredareTelecomandaSubterana(3);
                            break;
                        default:
                            modelProcesVerbal.setPredareTelecomandaSubterana(0);
                            break;

                    }
                }
            }
        });

        // Copies the general remarks text into setAlteObservatii on every change.
        txtAlteObs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setAlteObservatii(txtAlteObs.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Individual gas metering answer: "Da" stores 1, "Nu" stores 2, anything else stores 0;
        // the meter series and index fields below are saved whatever this answer is, as no
        // listener here links them to it.
        radioGroupGazContorizatIndividual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setGazContorizatIndividual(1);
                            break;
                        case 1:
                            modelProcesVerbal.setGazContorizatIndividual(2);
                            break;
                        default:
                            modelProcesVerbal.setGazContorizatIndividual(0);
                            break;

                    }
                }
            }
        });

        // Stores the gas meter series text through setSerieNrContorGaz as typed, without any
        // format check.
        txtContorGazContorizatIndividual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setSerieNrContorGaz(txtContorGazContorizatIndividual.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The field named txtIndexContorIndividual feeds the gas meter index through
        // setIndexContorGaz; the value is kept as text, so no number parsing happens here and no
        // parse error can arise.
        txtIndexContorIndividual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setIndexContorGaz(txtIndexContorIndividual.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Individual electricity metering answer, stored through setCurentContorizatIndividual:
        // "Da" 1, "Nu" 2, otherwise 0.
        radioGroupElectriContorizatIndividual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setCurentContorizatIndividual(1);
                            break;
                        case 1:
                            modelProcesVerbal.setCurentContorizatIndividual(2);
                            break;
                        default:
                            modelProcesVerbal.setCurentContorizatIndividual(0);
                            break;

                    }
                }
            }
        });

        // Stores the electricity meter series text through setSerieNrContorCurent on each edit.
        txtContorElectriContorizatIndividual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setSerieNrContorCurent(txtContorElectriContorizatIndividual.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Stores the electricity meter index text, unparsed, through setIndexContorCurent on each
        // edit.
        txtIndexContorElectriIndividual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setIndexContorCurent(txtIndexContorElectriIndividual.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Individual water metering answer, stored through setApaContorizataIndividual: "Da" 1,
        // "Nu" 2, otherwise 0.
        radioGroupApaContorizatIndividual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb=(RadioButton) radioGroup.findViewById(checkedId);
                if (rb==null) return;
                if (checkedId>-1) {
                    switch (rb.getText().toString()) {
                        case "Da":
                            checkedId = 0;
                            break;
                        case "Nu":
                            checkedId = 1;
                            break;
                        default:
                            checkedId = -1;
                            break;
                    }
                    switch (checkedId) {
                        case 0:
                            modelProcesVerbal.setApaContorizataIndividual(1);
                            break;
                        case 1:
                            modelProcesVerbal.setApaContorizataIndividual(2);
                            break;
                        default:
                            modelProcesVerbal.setApaContorizataIndividual(0);
                            break;

                    }
                }
            }
        });

        // Stores the water meter series text through setSerieNrContorApa on each edit.
        txtContorApaContorizatIndividual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setSerieNrContorApa(txtContorApaContorizatIndividual.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Stores the water meter index text, unparsed, through setIndexContorApa on each edit.
        txtIndexContorApaIndividual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                modelProcesVerbal.setIndexContorApa(txtIndexContorApaIndividual.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Partner selection starts here; the model's partner and the button's label change only
        // when the popup calls back.
        txtPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup is built on every click, so it never carries a previous selection;
                // the inner class's constructor ties it to this activity.
                SelectPartener selectPartener = new SelectPartener();
                selectPartener.showPopup();
            }
        });

    }

    /**
     * Binds each field to its view in the inflated s_pred_prim_apartament layout and casts it to
     * the expected widget type; a missing id yields null, and a view of another type throws
     * ClassCastException on the cast.
     */
    private void findViews() {

        lblPartener = (TextView) findViewById(R.id.lblPartener);
        txtPartener = (Button) findViewById(R.id.txtPartener);
        cmdStergSelPartener = (Button) findViewById(R.id.cmdStergSelPartener);
        radioGroupCentralaTermica = (RadioGroup) findViewById(R.id.radioGroupCentralaTermica);
        radioGroupInstalatiiTermice = (RadioGroup) findViewById(R.id.radioGroupInstalatiiTermice);
        radioGroupSubPresiune = (RadioGroup) findViewById(R.id.radioGroupSubPresiune);
        radioGroupInstalSanitare = (RadioGroup) findViewById(R.id.radioGroupInstalSanitare);
        radioGroupInstalElectrice = (RadioGroup) findViewById(R.id.radioGroupInstalElectrice);
        radioGroupTamplariePVC = (RadioGroup) findViewById(R.id.radioGroupTamplariePVC);
        radioGroupPeretiGletuiti = (RadioGroup) findViewById(R.id.radioGroupPeretiGletuiti);
        txtObservatiiPeretiiGletuiti = (EditText) findViewById(R.id.txtObservatiiPeretiiGletuiti);
        radioGroupSapele_turnate = (RadioGroup) findViewById(R.id.radioGroupSapele_turnate);
        txtobservatiiSapele_turnate = (EditText) findViewById(R.id.txtobservatiiSapele_turnate);
        radioGroupTavaneleGletuite = (RadioGroup) findViewById(R.id.radioGroupTavaneleGletuite);
        txtobservatiiTavaneleGletuite = (EditText) findViewById(R.id.txtobservatiiTavaneleGletuite);
        radioGroupBalustradeTeraseBalcoane = (RadioGroup) findViewById(R.id.radioGroupBalustradeTeraseBalcoane);
        txtobservatiiBalustradeTeraseBalcoane = (EditText) findViewById(R.id.txtobservatiiBalustradeTeraseBalcoane);
        radioGroupGresieTeraseBalcoane = (RadioGroup) findViewById(R.id.radioGroupGresieTeraseBalcoane);
        txtobservatiiGresieTeraseBalcoane = (EditText) findViewById(R.id.txtobservatiiGresieTeraseBalcoane);
        radioGroupUsaAcces = (RadioGroup) findViewById(R.id.radioGroupUsaAcces);
        radioGroupMastiInterioare = (RadioGroup) findViewById(R.id.radioGroupMastiInterioare);
        radioGroupPervazeExterioare = (RadioGroup) findViewById(R.id.radioGroupPervazeExterioare);
        radioGroupPredareChei = (RadioGroup) findViewById(R.id.radioGroupPredareChei);
        radioGroupPredareCheiPostal = (RadioGroup) findViewById(R.id.radioGroupPredareCheiPostal);
        radioGroupPredareTagIntrare = (RadioGroup) findViewById(R.id.radioGroupPredareTagIntrare);
        radioGroupPredareTelecomandaBariera = (RadioGroup) findViewById(R.id.radioGroupPredareTelecomandaBariera);
        radioGroupPredareTelecomandaParcare = (RadioGroup) findViewById(R.id.radioGroupPredareTelecomandaParcare);
        txtAlteObs = (EditText) findViewById(R.id.txtAlteObs);
        radioGroupGazContorizatIndividual = (RadioGroup) findViewById(R.id.radioGroupGazContorizatIndividual);
        txtContorGazContorizatIndividual = (EditText) findViewById(R.id.txtContorGazContorizatIndividual);
        txtIndexContorIndividual = (EditText) findViewById(R.id.txtIndexContorIndividual);
        radioGroupElectriContorizatIndividual = (RadioGroup) findViewById(R.id.radioGroupElectriContorizatIndividual);
        txtContorElectriContorizatIndividual = (EditText) findViewById(R.id.txtContorElectriContorizatIndividual);
        txtIndexContorElectriIndividual = (EditText) findViewById(R.id.txtIndexContorElectriIndividual);
        radioGroupApaContorizatIndividual = (RadioGroup) findViewById(R.id.radioGroupApaContorizatIndividual);
        txtContorApaContorizatIndividual = (EditText) findViewById(R.id.txtContorApaContorizatIndividual);
        txtIndexContorApaIndividual = (EditText) findViewById(R.id.txtIndexContorApaIndividual);
        // Binding order here does not matter, because no listener is attached until onCreate has
        // finished this method.
        cmdContinuare = (Button) findViewById(R.id.cmdContinuare);

    }

    /**
     * Puts the partner's name on the partner button; it reads the partner back from the model, so
     * it is meant to run after setPartener, which is the only place it is called from.
     */
    private void updateInterfataRaport(){
        // trim removes leading and trailing whitespace from the stored name before it is shown.
        // Example: a name stored with trailing spaces appears on the button without them.
        txtPartener.setText(modelProcesVerbal.getPartener().getDEN_PARTEN().trim());

    }

    /**
     * Adapts the shared partner selection popup to this screen: the base class shows the dialog,
     * and this subclass decides what a choice does, which is to update the model and the button.
     */
    private class SelectPartener extends PopupSelectiePartener {

        public SelectPartener() {
            // Passes the outer activity as the host and TipuriParteneri.TOTI as the partner type
            // argument to the base popup.
            super(spred_prim_apartament.this, TipuriParteneri.TOTI);
        }

        /**
         * Callback for a chosen partner; the order matters, because the model is set first so that
         * updateInterfataRaport can read the name from it, and the dialog is closed only after the
         * label has changed.
         */
        @Override
        public void selectPartener(Partener partener) {
            modelProcesVerbal.setPartener(partener);
            updateInterfataRaport();
            // Closing is left to this override, so the popup stays open if an earlier step throws,
            // for example when the chosen partner has no name to trim.
            closeDialog();
        }
    }
}
