package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Exceptions.ExceptieGenericaCalculatorPreturi;
import com.welsabex.gestselmobile.ClaseGenerice.Exceptions.ExceptieLipsaGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Exceptions.ExceptieLipsaProdus;
import com.welsabex.gestselmobile.ClaseGenerice.Exceptions.ExceptieLipsaTipDocument;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/*
    Calculeaza preturile unitare, sumele si TVA-ul aferente unei pozitii din docuacti,
    in functie de tipul de document, gestiune si partener.
 */
public class CalculatorPreturi {
    Tipdocu tipdocu;
    /**
     * May be null when the first constructor is used. da_pu_doc fills it only for iesir_mate
     * types. The branches for types that are not intra_mate read document.getFARA_TVA(), so those
     * branches need the document set by now.
     */
    Docum document;
    Context ctx;
    Partener partener;

    /**
     * Leaves the document null. Types that are not intra_mate read the document in da_pu_doc and
     * da_tva_activ, so it must be loaded first by the iesir_mate step.
     */
    public CalculatorPreturi(Tipdocu tipdocu, Partener partener, Context ctx) {
        this.tipdocu = tipdocu;
        this.partener = partener;
        this.ctx = ctx;
    }

    /**
     *
     * @param tipdocu
     * @param document genereaza exceptie daca este null
     * @param partener
     * @param ctx
     */
    public CalculatorPreturi(Tipdocu tipdocu, Docum document, Partener partener, Context ctx) {
        this.tipdocu = tipdocu;
        this.partener = partener;
        this.document = document;
        this.ctx = ctx;
    }

    /**
     *
     * @param tipdocu
     * @param document genereaza exceptie daca este null
     * @param ctx
     */
    public CalculatorPreturi(Tipdocu tipdocu, Docum document, Context ctx) {
        // Leaves the partener null. The supplier flag then stays false, and the last sale price
        // lookup is skipped.
        this.tipdocu = tipdocu;
        this.document = document;
        this.ctx = ctx;
    }

    /**
     * @param {Docuacti} pozitia curenta din docuacti (necesita sa fie completate COD_GEST si NR_INTPOZ)
     * @return Pretul unitar al documentului
     */
    public BigDecimal da_pu_doc(Docuacti d) throws ExceptieLipsaTipDocument, ExceptieLipsaGestiune, ExceptieGenericaCalculatorPreturi, ExceptieLipsaProdus {
        // Every public calculation needs the document type. It is checked before any database
        // access.
        if (tipdocu == null) {
            throw new ExceptieLipsaTipDocument();
        }

        //verificari erori - daca nu exista cod de gestiune, genereaza o exceptie
        if (d.getCOD_GEST() == null || d.getCOD_GEST().isEmpty()) {
            throw new ExceptieLipsaGestiune("Poziția din docuacti nu are un cod de gestiune");
        }

        //cod de gestiune exista, preia gestiunea din db
        GestiuneDA gDA = new GestiuneDA(ctx);
        Gestiune g = gDA.getGestiuneByCodGest(d.getCOD_GEST());

        // Both a null result and an object without COD_GEST count as a missing gestiune.
        if (g == null || g.getCOD_GEST() == null) {
            //nu s-a reusit preluarea gestiunii
            throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea gestiunii din baza de date");
        }

        //extragem documentul, pe care il folosim in calculul de suma rece - tva acestuia
        if ((tipdocu.isIesir_mate()) && document == null) {
            // The document is loaded only for iesir_mate types when none was passed in. For other
            // types the field keeps whatever the constructor set.
            DocumDA documentDA = new DocumDA(ctx);
            if (d.getNR_INTPOZ() == null || d.getNR_INTPOZ().isEmpty()) {
                //nu exista nr_intpoz completat - generam o exceptie
                throw new ExceptieGenericaCalculatorPreturi("Documentul nu a fost primit ca parametru prin constructorul calculatorului de preturi. De asemenea, pozitia din docuacti nu are completat nr_intpoz si astfel nu s-a reusit preluarea automata a documentului");
            } else {
                // The loaded document is stored in the field, so later calls on the same instance
                // reuse it and skip this lookup, even for a position that belongs to another
                // document.
                document = documentDA.getDocumByNrIntern(d.getNR_INTERN(), false);
                if (document == null) {
                    //genereaza exceptie
                    throw new ExceptieGenericaCalculatorPreturi("Nu s-a reusit preluarea automata a documentului");
                }
            }
        }

        if (tipdocu.isIntra_mate()) {
            //determinare flag de furnizor
            boolean amFurnizor = false;
            if (partener != null) {
                String gr_bin = partener.getGRU_BINAR();
                // A supplier is marked by '1' as the first character of GRU_BINAR. The null and
                // empty checks come first so charAt(0) cannot throw.
                if (gr_bin != null && !gr_bin.isEmpty() && gr_bin.charAt(0) == '1') {
                    amFurnizor = true;
                } else {
                    amFurnizor = false;
                }
            }
            // With FTVA on, or for a supplier that is not ATRIBFISC, nothing here returns. The
            // result is the stored PU_DOC from the final line.
            if (!Biblio.genunit.getFTVA())
            // Sumele se vor cales dupa codregula TVA
            {
                // Short-circuit matters here. partener.ATRIBFISC is read only when amFurnizor is
                // true, which happens only with a non-null partener. With no partener the flag
                // stays false and the position is treated as VAT-paying.
                if (!amFurnizor || (amFurnizor && partener.ATRIBFISC)) {
                    //platitor TVA
                    if (tipdocu.isDoc_cu_tva()) {
                        if (tipdocu.isTvainclus()) {
                            if (g.eAmanunt()) {
                                // Every combination in this branch yields the same value: PU_DOC
                                // rounded to zecim_pu_rece. The retail and wholesale split does
                                // not change the document price for intra_mate types.
                                return d.getPU_DOC().setScale(Biblio.zecim_pu_rece, RoundingMode.HALF_UP);
                            } else {
                                return d.getPU_DOC().setScale(Biblio.zecim_pu_rece, RoundingMode.HALF_UP);
                            }
                        } else {
                            //preturile sunt fara tva inclus
                            if (g.eAmanunt()) {
                                return d.getPU_DOC().setScale(Biblio.zecim_pu_rece, RoundingMode.HALF_UP);
                            } else {
                                return d.getPU_DOC().setScale(Biblio.zecim_pu_rece, RoundingMode.HALF_UP);
                            }

                        }
                    } else {
                        //documentul este fara TVA
                        if (g.eAmanunt()) {
                            return d.getPU_DOC().setScale(Biblio.zecim_pu_rece, RoundingMode.HALF_UP);
                        } else {
                            return d.getPU_DOC().setScale(Biblio.zecim_pu_rece, RoundingMode.HALF_UP);
                        }
                    }
                }
            }
        } else {
            //exista cod de gestiune, iar gestiunea exista in baza de date
            //se verifica daca se preia pretul din ultima vanzare
            NomenclaDA nDA;
            Nomencla n;
            //aici trebuie sa verific codul, localul sau global
            if (d.getCOD() == null || d.getCOD().isEmpty()) {
                // A position without a product code is rejected before the nomenclature lookup.
                throw new ExceptieLipsaProdus();
            } else {
                nDA = new NomenclaDA(ctx);
                n = nDA.getNomencla(d.getCOD());
                if (partener != null) {
                    // Last sale price is tried only with a partener and only for types that do not
                    // take the stock unit price.
                    if (!tipdocu.isIe_pu_stoc()) {
                        // The configuration value must be exactly "ON". The comparison is
                        // case-sensitive.
                        if (Biblio.daconfig("PRELUARE PRET DIN ULTIMA VANZARE").contentEquals("ON")) {
                            //preluare pret fara tva din vanzari
                            GenericDA gda = new GenericDA(ctx);
                            // Rounded to zecim_puv before the zero test, so a price that rounds to
                            // zero is also rejected.
                            BigDecimal puv = gda.daUltimPuVandut(partener.getCOD_PARTEN(), n.getCOD(), null).setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                            // A zero last sale price means no usable previous sale. The method
                            // then goes on to the nomenclature rules instead of returning zero.
                            if (puv.compareTo(new BigDecimal(0)) != 0) {
                                return puv;
                            }
                        }
                    }
                }
            }

            if (!Biblio.genunit.getFTVA()) {
                //se sumele se vor cales dupa codregula TVA
                //sumele cu tva se vor pastra din pozitie

                if (Biblio.oappunit.preturiNomenclatorNedefinite()) {
                    if (g.eAmanunt()) {

                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            }
                        }
                    } else {
                        //gestiune angro
                        //gestiunea de iesire pretul din gestiune, indiferent daca e definit sau nu in nomencla
                        if (tipdocu.isIe_pu_stoc() && n.getTIP().isEmpty()) {
                            //produsele fara TIP iau pretul de stoc
                            return d.getPU_REF();
                        }
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                    // A zero PRET_VAN in the nomenclature counts as undefined, and
                                    // the stock price PU_REF is returned instead.
                                    BigDecimal pu_doc = n.getPRET_VAN().setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                                    if (pu_doc.compareTo(BigDecimal.ZERO) == 0) {
                                        return d.getPU_REF();
                                    }
                                    return pu_doc;
                                } else {
                                    BigDecimal pu_doc = n.getPRET_VAN().setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                                    if (pu_doc.compareTo(BigDecimal.ZERO) == 0) {
                                        return d.getPU_REF();
                                    }
                                    return pu_doc;
                                }
                            } else {
                                //preluam pretul stabilit la vanzare
                                BigDecimal pu_doc = n.getPRET_VAN().setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                                if (pu_doc.compareTo(BigDecimal.ZERO) == 0) {
                                    return d.getPU_REF();
                                }
                                return pu_doc;
                            }
                        }
                    }
                }
                // The three nomenclature price modes are separate ifs, not else-ifs. A mode whose
                // branch does not return lets the next mode's check run. Whatever none of them
                // returns ends at the final return of PU_DOC.
                if (Biblio.oappunit.preturiNomenclatorCuTvaInclus()) {
                    //gestiunea de iesire pretul din gestiune, indiferent daca e definit sau nu in nomencla
                    if (g.eAmanunt()) {
                        //preturile sunt din nomenclator, singura exceptie este atunci cand nu e setat in nomencla
                        Double tva;
                        // A non-zero K_TVA_POZ on the position overrides the product rate. Zero
                        // means "not set" and falls back to the nomenclature K_TVA, so a position
                        // cannot force a zero rate this way.
                        if (d.getK_TVA_POZ() != 0) {
                            tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                        } else {
                            // The nomenclature rate is read as a double before being passed to
                            // calculPret.
                            tva = n.getK_TVA().doubleValue();
                        }


                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                    //se lasa pretul intact
                                    return da_pu_ref(d);
                                } else {
                                    //se va scoate tva - ul din pret
                                    BigDecimal pretNomecla = da_pu_ref(d);
                                    // calculPret is called with true at every point where the
                                    // result is used as the price without VAT. The rate comes from
                                    // the position or the product, as chosen above.
                                    BigDecimal pretFaraTva = Biblio.calculPret(pretNomecla, tva, true, Biblio.zecim_puv);
                                    return pretFaraTva;
                                }
                            } else {
                                //documentul este fara TVA
                                BigDecimal pretNomecla = da_pu_ref(d);
                                BigDecimal pretFaraTva = Biblio.calculPret(pretNomecla, tva, true, Biblio.zecim_puv);
                                return pretFaraTva;
                            }
                        } else {
                            //doc_fara tva - se preiau preturile din nomenclator ca si cu tva
                            BigDecimal pretNomecla = da_pu_ref(d);
                            BigDecimal pretFaraTva = Biblio.calculPret(pretNomecla, tva, true, Biblio.zecim_puv);
                            return pretFaraTva;
                        }
                    } else {
                        //gestiunea angro
                        //gestiunea de iesire pretul din gestiune, indiferent daca e definit sau nu in nomencla
                        if (tipdocu.isIe_pu_stoc() && n.getTIP().isEmpty()) {
                            //produsele fara TIP iau pretul de stoc
                            return d.getPU_REF();
                        }
                        if (!document.getFARA_TVA()) {
                            //preturile sunt din nomenclator - se pastrreaza ca atare singura exceptie este atunci cand nu e setat in nomencla

                            //documentul are proprietatea tva inclus
                            Double tva;

                            if (d.getK_TVA_POZ() != 0) {
                                tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                            } else {
                                tva = n.getK_TVA().doubleValue();
                            }

                            // The price with VAT is PRET_VAN exactly as stored, not rescaled. The
                            // price without VAT is derived from it and rounded to zecim_puv.
                            BigDecimal pretNomeCuTva = n.getPRET_VAN();
                            BigDecimal pretNomeFaraTva = Biblio.calculPret(n.getPRET_VAN(), tva, true, Biblio.zecim_puv);
                            //preluam pretul stabilit la vanzare
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                    //se lasa pretul intact din nomenclator
                                    return pretNomeCuTva;
                                } else {
                                    return pretNomeFaraTva;
                                }
                            } else {
                                return pretNomeFaraTva;
                            }
                        } else {
                            //preluarea preturilor din nomenclator
                            Double tva;
                            if (d.getK_TVA_POZ() != 0) {
                                tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                            } else {
                                tva = n.getK_TVA().doubleValue();
                            }
                            // With a document marked FARA_TVA, the nomenclature price goes through
                            // the same calculPret call with true as the price without VAT at the
                            // other sites.
                            BigDecimal pretNomeCuTva = Biblio.calculPret(n.getPRET_VAN(), tva, true, Biblio.zecim_puv);
                            return pretNomeCuTva;
                        }
                    }
                }

                if (Biblio.oappunit.preturiNomenclatorFaraTvaInclus()) {
                    if (g.eAmanunt()) {
                        //preturile sunt din nomenclator....sau din valoarea avans a documentului?
                        BigDecimal pretNomecla = da_pu_ref(d);

                        // The rate is fixed before the branches, so all three branches below use
                        // the same rate.
                        Double tva;
                        if (d.getK_TVA_POZ() != 0) {
                            tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                        } else {
                            tva = n.getK_TVA().doubleValue();
                        }

                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                    //se lasa pretul intact
                                    return da_pu_ref(d);
                                } else {
                                    //se va scoate tva - ul din pret
                                    BigDecimal pretFaraTva = Biblio.calculPret(pretNomecla, tva, true, Biblio.zecim_puv);
                                    return pretFaraTva;
                                }
                            } else {
                                //documentul este fara TVA
                                BigDecimal pretFaraTva = Biblio.calculPret(pretNomecla, tva, true, Biblio.zecim_puv);
                                return pretFaraTva;
                            }
                        } else {
                            //doc_fara tva
                            BigDecimal pretFaraTva = Biblio.calculPret(pretNomecla, tva, true, Biblio.zecim_puv);
                            return pretFaraTva;
                        }
                    } else {
                        //gestiunea angro
                        //gestiunea de iesire pretul din gestiune, indiferent daca e definit sau nu in nomencla
                        if (tipdocu.isIe_pu_stoc() && n.getTIP().isEmpty()) {
                            //produsele fara TIP iau pretul de stoc
                            return d.getPU_REF();
                        }

                        Double tva;

                        if (d.getK_TVA_POZ() != 0) {
                            tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                        } else {
                            tva = n.getK_TVA().doubleValue();
                        }

                        BigDecimal pretNomeFaraTva = n.getPRET_VAN();

                        // calculPret is called here with false, starting from PRET_VAN read as the
                        // price without VAT.
                        BigDecimal pretNomeCuTva = Biblio.calculPret(pretNomeFaraTva, tva, false, Biblio.zecim_puv);

                        //preluam pretul stabilit la vanzare
                        if (!document.getFARA_TVA()) {
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                    // With VAT included in prices, the price with VAT is returned.
                                    // The other document types get PRET_VAN, only rescaled.
                                    return pretNomeCuTva;
                                } else {
                                    return n.getPRET_VAN().setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                                }
                            } else {
                                return n.getPRET_VAN().setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                            }
                        }
                    }
                }
            } else {
                //daca avem exclus TVA din nomenclatoare
                //se pastra pretele cum sunt definite

                if (Biblio.oappunit.preturiNomenclatorNedefinite()) {
                    // With FTVA on, none of the branches below return. da_pu_doc therefore ends at
                    // its last line and gives back PU_DOC unchanged.
                    if (g.eAmanunt()) {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {

                                } else {

                                }
                            }
                        } else {
                            //doc_fara tva

                        }
                    } else {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            } else {
                                //documentul este fara TVA
                            }
                        } else {
                            //doc_fara tva
                        }
                    }
                }
                if (Biblio.oappunit.preturiNomenclatorCuTvaInclus()) {
                    if (g.eAmanunt()) {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {

                                } else {

                                }
                            }
                        } else {
                            //doc_fara tva

                        }
                    } else {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            } else {
                                //documentul este fara TVA
                            }
                        } else {
                            //doc_fara tva
                        }
                    }
                }
                if (Biblio.oappunit.preturiNomenclatorFaraTvaInclus()) {
                    if (g.eAmanunt()) {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {

                                } else {

                                }
                            }
                        } else {
                            //doc_fara tva

                        }
                    } else {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            } else {
                                //documentul este fara TVA
                            }
                        } else {
                            //doc_fara tva
                        }
                    }
                }
            }
        }

        // Fallback for every path that did not return: the position's PU_DOC unchanged, without
        // rescaling. It can be null, which da_suma_activ turns into an exception.
        return d.getPU_DOC();
    }


    /**
     * @param {Docuacti} pozitia curenta din docuacti (necesita sa fie completate CANTITATE)
     * @return totalul de suma activ aferent pozitiei (fara TVA)
     */
    public BigDecimal da_suma_activ(Docuacti d) throws ExceptieLipsaTipDocument, ExceptieLipsaGestiune, ExceptieGenericaCalculatorPreturi, ExceptieLipsaProdus {
        BigDecimal suma_activ;
        BigDecimal cantitate = d.getCANTITATE();

        if (cantitate == null) {
            throw new ExceptieGenericaCalculatorPreturi("Lipsă cantitate poziție");
        }

        BigDecimal pu_doc = d.getPU_DOC();
        if (pu_doc == null) {
            // da_pu_doc is consulted only when PU_DOC is null. A stored PU_DOC, including zero, is
            // used as is.
            pu_doc = da_pu_doc(d);
            if (pu_doc == null) {
                // Reached when da_pu_doc ends at its fallback, because that fallback returns the
                // same null PU_DOC.
                throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
            }
        }

        // The product is taken unrounded and rounded once to 2 decimals. Example: 1.235 * 3 =
        // 3.705 gives 3.71 with HALF_UP.
        suma_activ = pu_doc.multiply(cantitate);
        return suma_activ.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * @param {Docuacti} pozitia curenta din docuacti (necesita sa fie completate COD_GEST, NR_INTPOZ si COD)
     * @return pretul unitar de stoc
     */
    public BigDecimal da_pu_ref(Docuacti d) throws ExceptieLipsaTipDocument, ExceptieLipsaGestiune, ExceptieGenericaCalculatorPreturi, ExceptieLipsaProdus  {
        if (tipdocu == null) {
            throw new ExceptieLipsaTipDocument();
        }

        //verificari erori - daca nu exista cod de gestiune, genereaza o exceptie
        if (d.getCOD_GEST() == null || d.getCOD_GEST().isEmpty()) {
            throw new ExceptieLipsaGestiune("Poziția din docuacti nu are un cod de gestiune");
        }

        //cod de gestiune exista, preia gestiunea din db
        GestiuneDA gDA = new GestiuneDA(ctx);
        Gestiune g = gDA.getGestiuneByCodGest(d.getCOD_GEST());

        if (g == null || g.getCOD_GEST() == null) {
            //nu s-a reusit preluarea gestiunii
            throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea gestiunii din baza de date");
        }

        //exista cod intern, iar produsul exista in baza de date
        NomenclaDA nDA;
        Nomencla n;
        if (d.getCOD() == null || d.getCOD().isEmpty()) {
            throw new ExceptieLipsaProdus();
        } else {
            nDA = new NomenclaDA(ctx);
            n = nDA.getNomencla(d.getCOD());

            if (n == null || n.getCOD() == null) {
                // A product code that finds no nomenclature row is reported with
                // ExceptieLipsaGestiune. Only an empty code raises ExceptieLipsaProdus.
                throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea datelor despre produs din baza de date");
            }
        }

        //produsele cu TIP completat (ex. manopera) nu au pret de stoc
        if (!n.getTIP().isEmpty()) {
            // Products with a non-empty TIP have no stock price. Zero is returned before any
            // document type logic, so their suma_rece is zero.
            return BigDecimal.ZERO;
        }

        if (tipdocu.isIntra_mate()) {
            //determinare flag de furnizor
            boolean amFurnizor = false;
            if (partener != null) {
                String gr_bin = partener.getGRU_BINAR();
                if (gr_bin != null && !gr_bin.isEmpty() && gr_bin.charAt(0) == '1') {
                    amFurnizor = true;
                } else {
                    amFurnizor = false;
                }
            }
            // With FTVA on, or for a supplier that is not ATRIBFISC, no branch returns. The stored
            // PU_REF is given back unchanged from the last line.
            if (!Biblio.genunit.getFTVA())
            // Sumele se vor cales dupa codregula TVA
            {
                if (!amFurnizor || (amFurnizor && partener.ATRIBFISC)) {
                    //platitor TVA
                    if (tipdocu.isDoc_cu_tva()) {
                        if (tipdocu.isTvainclus()) {
                            if (g.eAmanunt()) {
                                // A retail stock price is rebuilt only when PU_REF is missing or
                                // zero. A non-zero stored PU_REF is kept and only rescaled, so
                                // editing PU_DOC afterwards does not change it.
                                if (d.getPU_REF() == null || d.getPU_REF().compareTo(BigDecimal.ZERO) == 0) {
                                    BigDecimal pu_doc = d.getPU_DOC();
                                    if (pu_doc == null || d.getPU_DOC().compareTo(BigDecimal.ZERO) == 0) {
                                        // da_pu_doc and da_pu_ref call each other without looping.
                                        // This branch runs only for intra_mate types, and there
                                        // da_pu_doc returns from PU_DOC without calling da_pu_ref.
                                        // da_pu_doc calls da_pu_ref only for other types, where
                                        // da_pu_ref returns PU_REF directly.
                                        pu_doc = da_pu_doc(d);
                                        if (pu_doc == null || d.getPU_DOC().compareTo(BigDecimal.ZERO) == 0) {
                                            throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
                                        }

                                    }
                                    BigDecimal pr_plus = BigDecimal.ZERO;
                                    if (d.getPR_PLUS() != null) {
                                        pr_plus = d.getPR_PLUS();
                                    }
                                    // Markup first, then VAT, both as percentages. Dividing by 100
                                    // always terminates, so no MathContext is needed. Example:
                                    // pu_doc 10, PR_PLUS 20, K_TVA 19 gives 10 * 1.20 = 12, then
                                    // 12 * 1.19 = 14.28, rounded to zecpu_stoc decimals.
                                    BigDecimal plus_adaos = pu_doc.multiply(BigDecimal.ONE.add(pr_plus.divide(new BigDecimal(100))));
                                    BigDecimal plus_tva = plus_adaos.multiply(BigDecimal.ONE.add(n.getK_TVA().divide(new BigDecimal(100))));
                                    return plus_tva.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                                } else {

                                    return d.getPU_REF().setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);

                                }
                            } else {
                                // For wholesale, the stock price equals the document price rounded
                                // to zecpu_stoc. PU_REF and the markup are not consulted.
                                BigDecimal pu_doc = d.getPU_DOC();
                                if (pu_doc == null) {
                                    pu_doc = da_pu_doc(d);
                                    // Null here means da_pu_doc fell back to the null PU_DOC, so
                                    // no price could be derived.
                                    if (pu_doc == null) {
                                        throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
                                    }
                                }
                                return pu_doc.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                            }
                        } else {
                            //preturile sunt fara tva inclus
                            if (g.eAmanunt()) {
                                if (d.getPU_REF() == null || d.getPU_REF().compareTo(BigDecimal.ZERO) == 0) {
                                    BigDecimal pu_doc = d.getPU_DOC();
                                    if (pu_doc == null || d.getPU_DOC().compareTo(BigDecimal.ZERO) == 0) {
                                        pu_doc = da_pu_doc(d);
                                        if (pu_doc == null || d.getPU_DOC().compareTo(BigDecimal.ZERO) == 0) {
                                            throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
                                        }

                                    }
                                    BigDecimal pr_plus = BigDecimal.ZERO;
                                    if (d.getPR_PLUS() != null) {
                                        pr_plus = d.getPR_PLUS();
                                    }
                                    BigDecimal plus_adaos = pu_doc.multiply(BigDecimal.ONE.add(pr_plus.divide(new BigDecimal(100))));
                                    BigDecimal plus_tva = plus_adaos.multiply(BigDecimal.ONE.add(n.getK_TVA().divide(new BigDecimal(100))));
                                    return plus_tva.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                                } else {
                                    return d.getPU_REF().setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                                }
                            } else {
                                BigDecimal pu_doc = d.getPU_DOC();
                                if (pu_doc == null) {
                                    pu_doc = da_pu_doc(d);
                                    if (pu_doc == null) {
                                        throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
                                    }
                                }
                                return pu_doc.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                            }
                        }
                    } else {
                        //documentul este fara TVA
                        if (g.eAmanunt()) {
                            if (d.getPU_REF() == null || d.getPU_REF().compareTo(BigDecimal.ZERO) == 0) {
                                BigDecimal pu_doc = d.getPU_DOC();
                                if (pu_doc == null || d.getPU_DOC().compareTo(BigDecimal.ZERO) == 0) {
                                    pu_doc = da_pu_doc(d);
                                    if (pu_doc == null || d.getPU_DOC().compareTo(BigDecimal.ZERO) == 0) {
                                        throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
                                    }

                                }
                                BigDecimal pr_plus = BigDecimal.ZERO;
                                if (d.getPR_PLUS() != null) {
                                    pr_plus = d.getPR_PLUS();
                                }
                                BigDecimal plus_adaos = pu_doc.multiply(BigDecimal.ONE.add(pr_plus.divide(new BigDecimal(100))));
                                BigDecimal plus_tva = plus_adaos.multiply(BigDecimal.ONE.add(n.getK_TVA().divide(new BigDecimal(100))));
                                return plus_tva.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                            } else {
                                return d.getPU_REF().setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                            }
                        } else {
                            BigDecimal pu_doc = d.getPU_DOC();
                            if (pu_doc == null) {
                                pu_doc = da_pu_doc(d);
                                if (pu_doc == null) {
                                    throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar pu_doc");
                                }
                            }
                            return pu_doc.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                        }
                    }
                }
            }//fara TVA
        }
        // Fallback for types that are not intra_mate and for intra_mate paths that did not return.
        // The stored PU_REF is used without rescaling, and it may be null.
        return d.getPU_REF();
    }
    public BigDecimal da_suma_rece(Docuacti d) throws ExceptieGenericaCalculatorPreturi, ExceptieLipsaTipDocument, ExceptieLipsaProdus, ExceptieLipsaGestiune {
        BigDecimal suma_rece;
        BigDecimal cantitate = d.getCANTITATE();

        if (cantitate == null) {
            throw new ExceptieGenericaCalculatorPreturi("Lipsă cantitate poziție");
        }

        BigDecimal pu_ref = d.getPU_REF();
        if (pu_ref == null) {
            pu_ref = da_pu_ref(d);
            if (pu_ref == null) {
                throw new ExceptieGenericaCalculatorPreturi("Lipsă pret unitar de stoc pu_ref");
            }
        }
        // Same rule as da_suma_activ: an existing PU_REF (even zero) is used directly. Only a null
        // PU_REF triggers da_pu_ref, and the total is rounded to 2 decimals.
        suma_rece = pu_ref.multiply(cantitate);
        return suma_rece.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * @param {Docuacti} pozitia curenta din docuacti (necesita sa fie completate COD_GEST, NR_INTPOZ si COD)
     * @return suma TVA aferenta pentru un bon cu suma totala rece sum_activ_r
     * @throws ExceptieLipsaTipDocument
     * @throws ExceptieLipsaGestiune
     * @throws ExceptieLipsaProdus
     * @throws ExceptieGenericaCalculatorPreturi
     */
    public BigDecimal da_tva_rece(Docuacti d) throws ExceptieLipsaTipDocument, ExceptieLipsaGestiune, ExceptieLipsaProdus, ExceptieGenericaCalculatorPreturi {
        BigDecimal tva_rece;
        if (tipdocu == null) {
            throw new ExceptieLipsaTipDocument();
        }
        //verificari erori - daca nu exista cod de gestiune, genereaza o exceptie
        if (d.getCOD_GEST() == null || d.getCOD_GEST().isEmpty()) {
            throw new ExceptieLipsaGestiune("Poziția din docuacti nu are un cod de gestiune");
        }
        //cod de gestiune exista, preia gestiunea din db
        GestiuneDA gDA = new GestiuneDA(ctx);
        Gestiune g = gDA.getGestiuneByCodGest(d.getCOD_GEST());
        if (g == null || g.getCOD_GEST() == null) {
            //nu s-a reusit preluarea gestiunii
            throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea gestiunii din baza de date");
        }
        //exista cod intern, iar produsul exista in baza de date
        NomenclaDA nDA;
        Nomencla n;
        if (d.getCOD() == null || d.getCOD().isEmpty()) {
            throw new ExceptieLipsaProdus();
        } else {
            nDA = new NomenclaDA(ctx);
            n = nDA.getNomencla(d.getCOD());
            if (n == null || n.getCOD() == null) {
                throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea datelor despre produs din baza de date");
            }
        }
        if (tipdocu.isIntra_mate()) {
            //determinare flag de furnizor
            boolean amFurnizor = false;
            if (partener != null) {
                String gr_bin = partener.getGRU_BINAR();
                if (gr_bin != null && !gr_bin.isEmpty() && gr_bin.charAt(0) == '1') {
                    amFurnizor = true;
                } else {
                    amFurnizor = false;
                }
            }
            if (!Biblio.genunit.getFTVA())
            // Sumele se vor cales dupa codregula TVA
            {
                if (!amFurnizor || (amFurnizor && partener.ATRIBFISC)) {
                    //platitor TVA
                    if (tipdocu.isDoc_cu_tva()) {
                        if (tipdocu.isTvainclus()) {
                            if (g.eAmanunt()) {
                                // suma_rece may itself call da_pu_ref when PU_REF is null,
                                // repeating the gestiune and product lookups.
                                BigDecimal suma_rece = da_suma_rece(d);
                                // Extracts the VAT already contained in a gross amount. Dividing
                                // by 1 + rate/100 may not terminate, which is why
                                // MathContext.DECIMAL128 is passed. Example: suma_rece 119, K_TVA
                                // 19 gives 119 - 119 / 1.19 = 119 - 100 = 19.
                                tva_rece = suma_rece.subtract(suma_rece.divide(BigDecimal.ONE.add(n.getK_TVA().divide(new BigDecimal(100))), MathContext.DECIMAL128));
                                return tva_rece.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                            } else {
                                // For wholesale intra_mate positions the VAT on the stock amount
                                // is always zero, whatever the document type.
                                return new BigDecimal(0);
                            }
                        } else {
                            //preturile sunt fara tva inclus
                            if (g.eAmanunt()) {
                                BigDecimal suma_rece = da_suma_rece(d);
                                tva_rece = suma_rece.subtract(suma_rece.divide(BigDecimal.ONE.add(n.getK_TVA().divide(new BigDecimal(100))), MathContext.DECIMAL128));
                                return tva_rece.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                            } else {
                                return new BigDecimal(0);
                            }
                        }
                    } else {
                        //documentul este fara TVA
                        if (g.eAmanunt()) {
                            BigDecimal suma_rece = da_suma_rece(d);
                            tva_rece = suma_rece.subtract(suma_rece.divide(BigDecimal.ONE.add(n.getK_TVA().divide(new BigDecimal(100))), MathContext.DECIMAL128));
                            return tva_rece.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                        } else {
                            return new BigDecimal(0);
                        }
                    }
                }
            }
        } else {
            //exista cod de gestiune, iar gestiunea exista in baza de date
            if (!Biblio.genunit.getFTVA())
            {
                if (g.eAmanunt()) {
                    //preluare tva din nomenclator
                    //apelam functia
                    Double tva = new Double(n.getK_TVA().doubleValue());
                    BigDecimal suma_rece = da_suma_rece(d);
                    // For types that are not intra_mate, the rate always comes from the
                    // nomenclature; K_TVA_POZ is ignored here. The third argument is true for
                    // retail and false for wholesale.
                    BigDecimal tva_rece1 = Biblio.getValTVA(suma_rece, tva, true);
                    return tva_rece1;
                } else if (!g.eAmanunt()) {
                    //cod interna pe local?
                    //preluare tva din nomenclator
                    //apelam functia
                    Double tva = new Double(n.getK_TVA().doubleValue());
                    BigDecimal suma_rece = da_suma_rece(d);
                    BigDecimal tva_rece1 = Biblio.getValTVA(suma_rece, tva, false);
                    return tva_rece1;
                }
            }
            // Reached when FTVA is on, so no VAT is computed on the stock amount.
            return new BigDecimal(0);
        }
        // Reached for intra_mate positions whose supplier is not ATRIBFISC, or when FTVA is on.
        return new BigDecimal(0);
    }



    /**
     * @param {Docuacti} pozitia curenta din docuacti (necesita sa fie completate COD_GEST, NR_INTPOZ si COD)
     * @return suma TVA aferenta pentru un bon cu suma totala rece sum_activ_r
     * @throws ExceptieLipsaTipDocument
     * @throws ExceptieLipsaGestiune
     * @throws ExceptieLipsaProdus
     * @throws ExceptieGenericaCalculatorPreturi
     */
    public BigDecimal da_tva_activ(Docuacti d) throws ExceptieLipsaTipDocument, ExceptieLipsaGestiune, ExceptieLipsaProdus, ExceptieGenericaCalculatorPreturi{
        BigDecimal tva_activ;
        if (tipdocu == null) {
            throw new ExceptieLipsaTipDocument();
        }
        //verificari erori - daca nu exista cod de gestiune, genereaza o exceptie
        if (d.getCOD_GEST() == null || d.getCOD_GEST().isEmpty()) {
            throw new ExceptieLipsaGestiune("Poziția din docuacti nu are un cod de gestiune");
        }
        //cod de gestiune exista, preia gestiunea din db
        GestiuneDA gDA = new GestiuneDA(ctx);
        Gestiune g = gDA.getGestiuneByCodGest(d.getCOD_GEST());

        if (g == null || g.getCOD_GEST() == null) {
            //nu s-a reusit preluarea gestiunii
            throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea gestiunii din baza de date");
        }

        //exista cod intern, iar produsul exista in baza de date
        NomenclaDA nDA;
        Nomencla n;

        if (d.getCOD() == null || d.getCOD().isEmpty()) {
            throw new ExceptieLipsaProdus();
        } else {
            nDA = new NomenclaDA(ctx);
            n = nDA.getNomencla(d.getCOD());

            if (n == null || n.getCOD() == null) {
                throw new ExceptieLipsaGestiune("Nu s-a reușit preluarea datelor despre produs din baza de date");
            }
        }

        if (tipdocu.isIntra_mate()) {
            //determinare flag de furnizor
            boolean amFurnizor = false;
            if (partener != null) {
                String gr_bin = partener.getGRU_BINAR();
                if (gr_bin != null && !gr_bin.isEmpty() && gr_bin.charAt(0) == '1') {
                    amFurnizor = true;
                } else {
                    amFurnizor = false;
                }
            }
            if (!Biblio.genunit.getFTVA())
            // Sumele se vor cales dupa codregula TVA
            {
                if (!amFurnizor || (amFurnizor && partener.ATRIBFISC)) {
                    //platitor TVA
                    if (tipdocu.isDoc_cu_tva()) {
                        if (tipdocu.isTvainclus()) {
                            if (g.eAmanunt()) {
                                // suma_activ may call da_pu_doc when PU_DOC is null.
                                BigDecimal suma_activ = da_suma_activ(d);
                                // The rate is applied on top of suma_activ, which is treated as an
                                // amount without VAT even when the type has tvainclus. Example:
                                // suma_activ 100, K_TVA 19 gives 100 * 0.19 = 19.00 before
                                // rounding to zecim_tva.
                                tva_activ = suma_activ.multiply(n.getK_TVA().divide(new BigDecimal(100)));
                                return tva_activ.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                            } else {
                                BigDecimal suma_activ = da_suma_activ(d);
                                tva_activ = suma_activ.multiply(n.getK_TVA().divide(new BigDecimal(100)));
                                return tva_activ.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                            }
                        } else {
                            //preturile sunt fara tva inclus
                            if (g.eAmanunt()) {
                                BigDecimal suma_activ = da_suma_activ(d);
                                tva_activ = suma_activ.multiply(n.getK_TVA().divide(new BigDecimal(100)));
                                return tva_activ.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                            } else {
                                BigDecimal suma_activ = da_suma_activ(d);
                                tva_activ = suma_activ.multiply(n.getK_TVA().divide(new BigDecimal(100)));
                                return tva_activ.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                            }
                        }
                    } else {
                        //documentul este fara TVA
                        if (g.eAmanunt()) {
                            BigDecimal suma_activ = da_suma_activ(d);
                            tva_activ = suma_activ.multiply(n.getK_TVA().divide(new BigDecimal(100)));
                            return tva_activ.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                        } else {
                            BigDecimal suma_activ = da_suma_activ(d);
                            tva_activ = suma_activ.multiply(n.getK_TVA().divide(new BigDecimal(100)));
                            return tva_activ.setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                        }
                    }
                }
            }
        } else {
            //exista cod de gestiune, iar gestiunea exista in baza de date
            if (!Biblio.genunit.getFTVA())
            // in functie de exclus TVA
            {
                if (g.eAmanunt()) {
                    //preluare tva din nomenclator
                    if (document.getFARA_TVA()) {

                    } else {
                        //daca are codul tva pe poz
                        Double tva;
                        // Same override rule as in da_pu_doc: a non-zero K_TVA_POZ wins over the
                        // product rate.
                        if (d.getK_TVA_POZ() != 0) {
                            tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                        } else {
                            tva = n.getK_TVA().doubleValue();
                        }
                        // Only types with doc_cu_tva produce a value here; the others fall through
                        // to zero. The getValTVA flag follows tvainclus: true when the amount
                        // already contains VAT.
                        if (tipdocu.isDoc_cu_tva()) {
                            if (tipdocu.isTvainclus()) {
                                BigDecimal suma_activ = da_suma_activ(d);
                                BigDecimal tva1 = Biblio.getValTVA(suma_activ, tva, true);
                                return tva1;
                            } else {
                                BigDecimal suma_activ = da_suma_activ(d);
                                BigDecimal tva1 = Biblio.getValTVA(suma_activ, tva, false);
                                return tva1;
                            }
                        } else {

                        }
                    }
                } else if (!g.eAmanunt()) {
                    //cod interna pe local?
                    //preluare tva din nomenclator, apelam functia
                    if (document.getFARA_TVA()) {

                    } else {
                        Double tva;
                        if (d.getK_TVA_POZ() != 0) {
                            tva = Biblio.tryCastDouble(d.getK_TVA_POZ());
                        } else {
                            tva = n.getK_TVA().doubleValue();
                        }
                        if (tipdocu.isDoc_cu_tva()) {
                            if (tipdocu.isTvainclus()) {
                                BigDecimal suma_activ = da_suma_activ(d);
                                BigDecimal tva1 = Biblio.getValTVA(suma_activ, tva, true);
                                return tva1;
                            } else {
                                BigDecimal suma_activ = da_suma_activ(d);
                                BigDecimal tva1 = Biblio.getValTVA(suma_activ, tva, false);
                                return tva1;
                            }
                        }
                    }
                }
            } else {
                //daca avem exclus TVA din nomenclatoare
                if (Biblio.oappunit.preturiNomenclatorNedefinite()) {
                    if (g.eAmanunt()) {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {

                                } else {

                                }
                            }
                        } else {
                            //doc_fara tva
                        }
                    } else {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            }
                        } else {
                            //doc_fara tva
                        }
                    }
                }
                if (Biblio.oappunit.preturiNomenclatorCuTvaInclus()) {
                    if (g.eAmanunt()) {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            }
                        } else {
                            //doc_fara tva
                        }
                    } else {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            }
                        } else {
                            //doc_fara tva
                        }
                    }
                }
                if (Biblio.oappunit.preturiNomenclatorFaraTvaInclus()) {
                    if (g.eAmanunt()) {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            }
                        } else {
                            //doc_fara tva
                        }
                    } else {
                        if (!document.getFARA_TVA()) {
                            //preturile sunt cu tva exclus
                            if (tipdocu.isDoc_cu_tva()) {
                                if (tipdocu.isTvainclus()) {
                                } else {
                                }
                            }
                        } else {
                            //doc_fara tva
                        }
                    }
                }
            }
        }
        // Zero is the result for every path above that does not return, including all FTVA-on
        // cases.
        return new BigDecimal(0);
    }
}
