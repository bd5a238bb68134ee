package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import com.welsabex.gestselmobile.Biblio;

/**
 * Common names for the data-access classes. tabelUser and tabelAccuser are the users tables of the
 * admin database with the aliases u and acc that the joins use. The admin database is known only
 * after a server profile is chosen (and can change with it), so the name is built each time the
 * value is put into a query string, not once when the interface is loaded.
 */
public interface GenericDataAccessor {

    Object tabelUser = new TabelAdmin("gene_user u");
    Object tabelAccuser = new TabelAdmin("gene_accuser acc");

    final class TabelAdmin {
        private final String tabel;

        TabelAdmin(String tabel) {
            this.tabel = tabel;
        }

        @Override
        public String toString() {
            return Biblio.adminslDB + ".." + tabel;
        }
    }
}
