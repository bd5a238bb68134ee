// Stand-in for the FiscalNet bridge (the local app that drives the fiscal cash register and takes receipts over HTTP;
// it can't be had here): an HTTP server on 127.0.0.1 that answers GET /api/Receipt/["cmd","cmd",...] (the commands as
// a bracketed list of quoted strings in the path, as CasaMarcat sends them). It reads the commands in order and builds
// the receipt: CF^<client fiscal code> (before the lines; the code's control digit is checked), S^ / VS^ (sale / void
// sale: name^price x100^quantity x1000^unit^VAT group 1-9^department 1-99), ST^ (subtotal), DV^<discount x100> (after a
// subtotal, at most the total), TL^<text>, P^<mode 1-8>^<amount x100> (the payments must cover the total). A command it
// can't parse or whose values are wrong cancels the receipt: the answer is {"ReceiptStatus":false,"ErrorCode":...,
// "ErrorInfo":...}; a receipt closed by its payments is kept (bonuri()) and answered {"ReceiptStatus":true,...}.
// Plain JDK sockets: the JDK's own HTTP server refuses the unencoded '[' ']' of that path. The app reaches it through
// the config key "PORT FISCALNET MOBIL" (the code calls http://localhost:<port>).
package standin.fiscalnet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FiscalNetStandIn {
    private static final String CALE = "/api/Receipt/";

    /** O linie de vanzare (S^) sau de anulare (VS^), cu valorile cum au venit: pret in bani, cantitate in miimi. */
    public static final class Articol {
        public final boolean storno;
        public final String denumire, um;
        public final long pret, cantitate;
        public final int grupaTva, departament;

        Articol(boolean storno, String denumire, long pret, long cantitate, String um, int grupaTva, int departament) {
            this.storno = storno;
            this.denumire = denumire;
            this.pret = pret;
            this.cantitate = cantitate;
            this.um = um;
            this.grupaTva = grupaTva;
            this.departament = departament;
        }

        /** Valoarea liniei in bani (pret x cantitate / 1000, rotunjit), negativa la storno. */
        public long valoare() {
            long v = BigDecimal.valueOf(pret).multiply(BigDecimal.valueOf(cantitate)).divide(BigDecimal.valueOf(1000), 0, RoundingMode.HALF_UP).longValue();
            return storno ? -v : v;
        }

        @Override
        public String toString() {
            return (storno ? "VS^" : "S^") + denumire + "^" + pret + "^" + cantitate + "^" + um + "^" + grupaTva + "^" + departament;
        }
    }

    /** O plata: modul (1 numerar, 2 card, 3 credit, 4 tichet, 5 tichet valoric, 6 voucher, 7 plata moderna, 8 alte) si suma in bani. */
    public static final class Plata {
        public final int mod;
        public final long suma;

        Plata(int mod, long suma) {
            this.mod = mod;
            this.suma = suma;
        }

        @Override
        public String toString() {
            return "P^" + mod + "^" + suma;
        }
    }

    /** Un bon emis. */
    public static final class Bon {
        public final int numar;
        public String codFiscal = "";
        public final List<Articol> articole = new ArrayList<>();
        public long discount;
        public final List<String> texte = new ArrayList<>();
        public final List<Plata> plati = new ArrayList<>();

        Bon(int numar) {
            this.numar = numar;
        }

        /** Totalul de plata in bani: liniile minus discountul. */
        public long total() {
            long t = 0;
            for (Articol a : articole)
                t += a.valoare();
            return t - discount;
        }
    }

    /** Refuzul unei comenzi: codul si textul trimise in ErrorCode / ErrorInfo. */
    private static final class Refuz extends Exception {
        final int cod;

        Refuz(int cod, String mesaj) {
            super(mesaj);
            this.cod = cod;
        }
    }

    private final ServerSocket server;
    private final List<Bon> bonuri = Collections.synchronizedList(new ArrayList<>());
    private int ultimNumar;

    private FiscalNetStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::asculta, "fiscalnet-standin");
        t.setDaemon(true);
        t.start();
    }

    /** Porneste serverul pe 127.0.0.1 (port 0: unul liber). */
    public static FiscalNetStandIn start(int port) throws IOException {
        return new FiscalNetStandIn(port);
    }

    /** Valoarea cheii de config "PORT FISCALNET MOBIL". */
    public int getPort() {
        return server.getLocalPort();
    }

    /** Bonurile emise, in ordine. */
    public List<Bon> bonuri() {
        synchronized (bonuri) {
            return new ArrayList<>(bonuri);
        }
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void asculta() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> deserveste(s), "fiscalnet-cerere");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** O cerere HTTP/1.1: linia de cerere si antetele (GET nu are corp), apoi raspunsul si inchiderea conexiunii. */
    private void deserveste(Socket s) {
        try (Socket sock = s) {
            InputStream in = sock.getInputStream();
            String linie = citesteLinie(in);
            String antet;
            do {
                antet = citesteLinie(in);
            } while (antet != null && !antet.isEmpty());
            String[] parti = linie == null ? new String[0] : linie.split(" ");
            int cod = 200;
            String corp;
            if (parti.length < 2 || !parti[0].equals("GET")) {
                cod = 405;
                corp = "{\"Message\":\"Metoda nepermisa\"}";
            } else if (!parti[1].startsWith(CALE)) {
                cod = 404;
                corp = "{\"Message\":\"Nu exista resursa " + parti[1].replace("\"", "'") + "\"}";
            } else {
                corp = bon(parti[1].substring(CALE.length()));
            }
            byte[] octeti = corp.getBytes(StandardCharsets.UTF_8);
            OutputStream os = sock.getOutputStream();
            os.write(("HTTP/1.1 " + cod + (cod == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + octeti.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            os.write(octeti);
            os.flush();
        } catch (IOException ignored) {
        }
    }

    private static String citesteLinie(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n')
            if (c != '\r')
                b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }

    /** Lista de comenzi din cale: bonul construit si pastrat, sau refuzul primei comenzi gresite. */
    private String bon(String caleCodata) {
        try {
            List<String> comenzi = lista(decodifica(caleCodata));
            Bon bon;
            synchronized (bonuri) {
                bon = new Bon(ultimNumar + 1);
            }
            for (int i = 0; i < comenzi.size(); i++) {
                try {
                    comanda(bon, comenzi.get(i));
                } catch (Refuz r) {
                    throw new Refuz(r.cod, "Comanda " + (i + 1) + " (" + comenzi.get(i) + "): " + r.getMessage());
                }
            }
            if (bon.articole.isEmpty())
                throw new Refuz(-4, "Bonul nu are articole");
            long platit = 0;
            for (Plata p : bon.plati)
                platit += p.suma;
            if (platit < bon.total())
                throw new Refuz(-5, "Suma achitata (" + platit + ") este mai mica decat totalul bonului (" + bon.total() + "); bonul a fost anulat");
            synchronized (bonuri) {
                ultimNumar = bon.numar;
                bonuri.add(bon);
            }
            return "{\"ReceiptStatus\":true,\"ErrorCode\":0,\"ErrorInfo\":\"\",\"ReceiptNumber\":" + bon.numar + "}";
        } catch (Refuz r) {
            return "{\"ReceiptStatus\":false,\"ErrorCode\":" + r.cod + ",\"ErrorInfo\":\"" + r.getMessage().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        }
    }

    /** %XX din cale in octeti UTF-8 ('+' ramane '+'). */
    private static String decodifica(String s) throws Refuz {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%') {
                try {
                    b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                } catch (RuntimeException e) {
                    throw new Refuz(-1, "Codificare gresita in cerere");
                }
                i += 2;
            } else {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    /** ["a","b",...]: siruri intre ghilimele, separate prin virgula. */
    private static List<String> lista(String s) throws Refuz {
        List<String> l = new ArrayList<>();
        int i = 0;
        if (!s.startsWith("["))
            throw new Refuz(-1, "Lista de comenzi trebuie sa inceapa cu [");
        i++;
        while (true) {
            if (i >= s.length() || s.charAt(i) != '"')
                throw new Refuz(-1, "Lista de comenzi nu poate fi citita la pozitia " + i);
            int sf = s.indexOf('"', i + 1);
            if (sf < 0)
                throw new Refuz(-1, "Ghilimele neinchise la pozitia " + i);
            l.add(s.substring(i + 1, sf));
            i = sf + 1;
            if (i < s.length() && s.charAt(i) == ',') {
                i++;
            } else if (i == s.length() - 1 && s.charAt(i) == ']') {
                return l;
            } else {
                throw new Refuz(-1, "Lista de comenzi nu poate fi citita la pozitia " + i);
            }
        }
    }

    private static void comanda(Bon bon, String cmd) throws Refuz {
        String[] c = cmd.split("\\^", -1);
        if (c.length < 2)
            throw new Refuz(-1, "Comanda necunoscuta");
        switch (c[0]) {
            case "CF":
                campuri(c, 2);
                if (!bon.articole.isEmpty())
                    throw new Refuz(-3, "Codul fiscal se trimite inaintea articolelor");
                if (!codFiscalValid(c[1]))
                    throw new Refuz(-2, "Cod fiscal invalid: " + c[1]);
                bon.codFiscal = c[1];
                break;
            case "S":
            case "VS":
                campuri(c, 7);
                if (!bon.plati.isEmpty())
                    throw new Refuz(-3, "Articol dupa plata");
                if (c[1].trim().isEmpty())
                    throw new Refuz(-2, "Denumire goala");
                Articol a = new Articol(c[0].equals("VS"), c[1], numar(c[2], 0, Long.MAX_VALUE, "pret"), numar(c[3], 1, Long.MAX_VALUE, "cantitate"),
                        c[4], (int) numar(c[5], 1, 9, "grupa TVA"), (int) numar(c[6], 1, 99, "departament"));
                bon.articole.add(a);
                if (bon.total() < 0)
                    throw new Refuz(-3, "Anularea depaseste totalul bonului");
                break;
            case "ST":
                campuri(c, 2);
                if (!c[1].isEmpty())
                    throw new Refuz(-1, "Subtotalul nu are parametri");
                if (bon.articole.isEmpty())
                    throw new Refuz(-3, "Subtotal fara articole");
                bon.texte.add("SUBTOTAL " + bon.total());
                break;
            case "DV":
                campuri(c, 2);
                if (bon.texte.isEmpty() || !bon.texte.get(bon.texte.size() - 1).startsWith("SUBTOTAL"))
                    throw new Refuz(-3, "Discountul se da dupa subtotal");
                bon.discount += numar(c[1], 1, bon.total(), "discount");
                break;
            case "TL":
                campuri(c, 2);
                bon.texte.add(c[1]);
                break;
            case "P":
                campuri(c, 3);
                if (bon.articole.isEmpty())
                    throw new Refuz(-3, "Plata fara articole");
                bon.plati.add(new Plata((int) numar(c[1], 1, 8, "mod de plata"), numar(c[2], 1, Long.MAX_VALUE, "suma")));
                break;
            default:
                throw new Refuz(-1, "Comanda necunoscuta");
        }
    }

    private static void campuri(String[] c, int n) throws Refuz {
        if (c.length != n)
            throw new Refuz(-1, "Comanda " + c[0] + " are " + (n - 1) + " parametri, nu " + (c.length - 1));
    }

    private static long numar(String s, long min, long max, String ce) throws Refuz {
        long v;
        try {
            if (!s.matches("[0-9]{1,15}"))
                throw new NumberFormatException();
            v = Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new Refuz(-1, "Valoare nenumerica pentru " + ce + ": " + s);
        }
        if (v < min || v > max)
            throw new Refuz(-2, "Valoare in afara limitelor pentru " + ce + ": " + s);
        return v;
    }

    /** CIF romanesc (optional cu RO): 2-10 cifre, ultima cifra de control dupa cheia 753217532. */
    static boolean codFiscalValid(String cf) {
        String s = cf.trim().toUpperCase();
        if (s.startsWith("RO"))
            s = s.substring(2);
        if (!s.matches("[0-9]{2,10}"))
            return false;
        String cheie = "753217532";
        String corp = s.substring(0, s.length() - 1);
        int suma = 0;
        for (int i = 0; i < corp.length(); i++)
            suma += (corp.charAt(corp.length() - 1 - i) - '0') * (cheie.charAt(cheie.length() - 1 - i) - '0');
        int control = suma * 10 % 11;
        if (control == 10)
            control = 0;
        return control == s.charAt(s.length() - 1) - '0';
    }
}
