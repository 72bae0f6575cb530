/*
 * Part of the operator backend stand-in (see BackendServer): the one subscriber it serves, kept in memory. Profile,
 * packages (the catalogue and what the subscriber holds), usage rows, cards, payments, port-out and the ID-card check,
 * with the rules the API applies to them and the JSON the app's model classes read (com.braravia.common.module.**).
 * Test code only.
 */
package stubs.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Subscriber {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final int MAIN = 0, BUNDLED = 1, ONTOP = 3;
    static final int VOICE = 1, NET = 2;
    static final int ACTIVE = 1, CANCELLED = 2, SUSPENDED = 5;
    static final int MAX_ID_CARD_TRIES = 3;

    /** A package of the catalogue (PackageIdData). */
    static final class Pkg {
        final String id, en, th;
        final int type, subType, price, days, netGb, voiceMin, sms, speedMbps;
        final boolean wifi;

        Pkg(String id, String en, String th, int type, int subType, int price, int days, int netGb, int voiceMin, int sms,
                int speedMbps, boolean wifi) {
            this.id = id; this.en = en; this.th = th; this.type = type; this.subType = subType; this.price = price;
            this.days = days; this.netGb = netGb; this.voiceMin = voiceMin; this.sms = sms; this.speedMbps = speedMbps;
            this.wifi = wifi;
        }
    }

    /** A campaign offering a main package with its bundled add-ons (CampaignPackageData). */
    static final class Campaign {
        final String id, name;
        final boolean newUserOnly;
        final Pkg main;
        final List<Pkg> bundled;

        Campaign(String id, String name, boolean newUserOnly, Pkg main, Pkg... bundled) {
            this.id = id; this.name = name; this.newUserOnly = newUserOnly; this.main = main;
            this.bundled = Arrays.asList(bundled);
        }

        int total() {
            int sum = main.price;
            for (Pkg p : bundled) sum += p.price;
            return sum;
        }
    }

    /** A package the subscriber holds (ProfilePackageMobileData). */
    static final class Held {
        final String id, campaignId;
        final Pkg pkg;
        final LocalDateTime until;
        int status = ACTIVE;

        Held(String id, Pkg pkg, String campaignId, LocalDateTime until) {
            this.id = id; this.pkg = pkg; this.campaignId = campaignId; this.until = until;
        }
    }

    static final class Card {
        final String id, number, holder, expire, type, method, ref;
        boolean isDefault, isDefaultOntop;

        Card(String id, String number, String holder, String expire, String type, String method, String ref) {
            this.id = id; this.number = number; this.holder = holder; this.expire = expire; this.type = type;
            this.method = method; this.ref = ref;
        }

        boolean expired() {
            if (expire.isEmpty()) return false;
            String[] mmYy = expire.split("/");
            LocalDate end = LocalDate.of(2000 + Integer.parseInt(mmYy[1]), Integer.parseInt(mmYy[0]), 1).plusMonths(1);
            return !LocalDate.now().isBefore(end);
        }
    }

    /** A payment history row (PaymentHistoryData). */
    static final class Payment {
        final String id;
        final LocalDateTime at;
        final List<Pkg> pkgs;

        Payment(String id, LocalDateTime at, List<Pkg> pkgs) {
            this.id = id; this.at = at; this.pkgs = pkgs;
        }
    }

    /** A usage history row: kind is internet, voice or sms (UsageHistoryData). */
    static final class Usage {
        final String kind, destination;
        final LocalDateTime at;
        final int count;

        Usage(String kind, LocalDateTime at, int count, String destination) {
            this.kind = kind; this.at = at; this.count = count; this.destination = destination;
        }
    }

    // profile
    final String profileId = "PF-100234", privateId = "PV-5512-0098", msisdn = "0812345678", idCard = "1101700203450";
    final LocalDate birthDate = LocalDate.of(1990, 4, 12);
    String firstName = "Somchai", lastName = "Deejai", email = "somchai.d@mail.example", contactNumber = "0898765432";
    int statusId = ACTIVE;
    String portOut = "NONE";
    boolean idCardVerified;
    int idCardFailures;
    boolean billDue = true, recurringFailed;

    final List<Pkg> onTopsForSale = new ArrayList<>();
    final List<Campaign> campaigns = new ArrayList<>();
    final List<Held> held = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Usage> usage = new ArrayList<>();
    Campaign campaign;
    private int counter = 1000;

    Subscriber() {
        Pkg call50 = new Pkg("PKG-B-CALL50", "Calls 50 min", "โทร 50 นาที", BUNDLED, VOICE, 0, 30, 0, 50, 0, 0, false);
        Pkg call100 = new Pkg("PKG-B-CALL100", "Calls 100 min", "โทร 100 นาที", BUNDLED, VOICE, 50, 30, 0, 100, 0, 0, false);
        Pkg call300 = new Pkg("PKG-B-CALL300", "Calls 300 min", "โทร 300 นาที", BUNDLED, VOICE, 100, 30, 0, 300, 0, 0, false);
        campaigns.add(new Campaign("CP-START", "Starter", false,
                new Pkg("PKG-M-15", "Net 15GB", "เน็ต 15GB", MAIN, 0, 299, 30, 15, 100, 50, 10, false), call50));
        campaigns.add(new Campaign("CP-PLUS", "Plus", false,
                new Pkg("PKG-M-30", "Net 30GB", "เน็ต 30GB", MAIN, 0, 399, 30, 30, 150, 100, 20, true), call100));
        campaigns.add(new Campaign("CP-MAX", "Max", false,
                new Pkg("PKG-M-60", "Net 60GB", "เน็ต 60GB", MAIN, 0, 599, 30, 60, 300, 200, 50, true), call300));
        campaigns.add(new Campaign("CP-WELCOME", "Welcome", true,
                new Pkg("PKG-M-W20", "Welcome 20GB", "ต้อนรับ 20GB", MAIN, 0, 199, 30, 20, 100, 50, 10, false), call50));
        onTopsForSale.add(new Pkg("PKG-O-CALL60", "Extra calls 60 min", "โทรเพิ่ม 60 นาที", ONTOP, VOICE, 39, 7, 0, 60, 0, 0, false));
        onTopsForSale.add(new Pkg("PKG-O-NET5", "Extra net 5GB", "เน็ตเพิ่ม 5GB", ONTOP, NET, 99, 7, 5, 0, 0, 0, false));
        onTopsForSale.add(new Pkg("PKG-O-NET10", "Extra net 10GB", "เน็ตเพิ่ม 10GB", ONTOP, NET, 149, 30, 10, 0, 0, 0, false));
        switchTo(campaigns.get(1));

        Card visa = new Card("CARD-1", "4111 XXXX XXXX 1111", "SOMCHAI DEEJAI", "12/30", "VISA", "CREDIT_CARD", "REF-1");
        visa.isDefault = true;
        Card master = new Card("CARD-2", "5500 XXXX XXXX 0004", "SOMCHAI DEEJAI", "08/29", "MASTER", "DEBIT_CARD", "REF-2");
        master.isDefaultOntop = true;
        cards.add(visa);
        cards.add(master);
        cards.add(new Card("CARD-3", "3530 XXXX XXXX 0000", "SOMCHAI DEEJAI", "01/20", "JCB", "CREDIT_CARD", "REF-3"));
        cards.add(new Card("CARD-4", "Rabbit LINE Pay", "SOMCHAI DEEJAI", "", "RLP", "RLP", "REF-4"));

        // Three months of history: the month's bill on its first day, an on-top in each past month; nothing earlier.
        LocalDateTime now = LocalDateTime.now();
        for (int back = 2; back >= 0; back--) {
            LocalDateTime first = now.toLocalDate().withDayOfMonth(1).minusMonths(back).atTime(0, 5);
            payments.add(new Payment(nextId("PAY"), first, billPackages()));
            if (back > 0) payments.add(new Payment(nextId("PAY"), first.plusDays(14).withHour(19), List.of(onTopsForSale.get(back))));
        }
        for (LocalDate day = now.toLocalDate().withDayOfMonth(1).minusMonths(2); !day.isAfter(now.toLocalDate()); day = day.plusDays(1)) {
            int n = day.getDayOfYear();
            usage.add(new Usage("internet", day.atTime(8 + n % 12, n % 60, 7), 150 + n * 37 % 400, "internet"));
            if (n % 2 == 0) usage.add(new Usage("voice", day.atTime(9 + n % 10, n * 7 % 60, 30), 1 + n * 7 % 15, "08" + (61000000 + n * 7919)));
            if (n % 3 == 0) usage.add(new Usage("sms", day.atTime(12 + n % 9, n * 3 % 60, 12), 1, "09" + (52000000 + n * 4243)));
        }
        usage.removeIf(u -> u.at.isAfter(now));
    }

    String nextId(String prefix) {
        return prefix + "-" + (++counter);
    }

    // ---- rules ----

    Held main() {
        for (Held h : held) if (h.pkg.type == MAIN) return h;
        return null;
    }

    /** The main package and its add-ons make the bill. */
    List<Pkg> billPackages() {
        List<Pkg> list = new ArrayList<>();
        list.add(campaign.main);
        list.addAll(campaign.bundled);
        return list;
    }

    void switchTo(Campaign next) {
        held.removeIf(h -> h.pkg.type != ONTOP);
        LocalDateTime end = nextCycle().atStartOfDay();
        held.add(0, new Held(nextId("MP"), next.main, next.id, end));
        for (Pkg p : next.bundled) held.add(1, new Held(nextId("MP"), p, next.id, end));
        campaign = next;
    }

    void cancelMain() {
        for (Held h : held) if (h.pkg.type != ONTOP) h.status = CANCELLED;
    }

    void addOnTop(Pkg p) {
        held.add(new Held(nextId("MP"), p, "", LocalDateTime.now().plusDays(p.days)));
    }

    boolean recurring() {
        Held main = main();
        return main != null && main.status == ACTIVE && defaultCard(false) != null;
    }

    Card defaultCard(boolean ontop) {
        for (Card c : cards) if (ontop ? c.isDefaultOntop : c.isDefault) return c;
        return null;
    }

    Card card(String idOrRef) {
        for (Card c : cards) if (c.id.equals(idOrRef) || c.ref.equals(idOrRef)) return c;
        return null;
    }

    Campaign campaign(String campaignOrPackageId) {
        for (Campaign c : campaigns) if (c.id.equals(campaignOrPackageId) || c.main.id.equals(campaignOrPackageId)) return c;
        return null;
    }

    Pkg onTop(String id) {
        for (Pkg p : onTopsForSale) if (p.id.equals(id)) return p;
        return null;
    }

    /** Drops a card; a default it held passes to the first remaining card that can be charged. */
    void deleteCard(Card card) {
        cards.remove(card);
        for (boolean ontop : new boolean[]{false, true}) {
            if ((ontop ? card.isDefaultOntop : card.isDefault) && defaultCard(ontop) == null) {
                for (Card c : cards) {
                    if (!c.expired()) {
                        if (ontop) c.isDefaultOntop = true; else c.isDefault = true;
                        break;
                    }
                }
            }
        }
    }

    void setDefault(Card card, boolean ontop) {
        for (Card c : cards) {
            if (ontop) c.isDefaultOntop = c == card; else c.isDefault = c == card;
        }
    }

    int billAmount() {
        return campaign.total();
    }

    boolean billOutstanding() {
        return billDue || recurringFailed;
    }

    /** A paid bill: a failed recurring charge is settled first, else the coming cycle's bill. */
    void billPaid() {
        if (recurringFailed) recurringFailed = false; else billDue = false;
        payments.add(new Payment(nextId("PAY"), LocalDateTime.now(), billPackages()));
    }

    /** Marks this cycle's recurring charge failed (or settled again), with its history row. */
    void setRecurringFailed(boolean failed) {
        LocalDate first = cycleStart();
        payments.removeIf(p -> failed && p.pkgs.get(0).type == MAIN && !p.at.toLocalDate().isBefore(first));
        if (failed && !recurringFailed) recurringFailed = true;
        else if (!failed && recurringFailed) billPaid();
    }

    static LocalDate cycleStart() {
        return LocalDate.now().withDayOfMonth(1);
    }

    static LocalDate nextCycle() {
        return cycleStart().plusMonths(1);
    }

    // ---- JSON (the app's model classes) ----

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** StringData: th, en and value. */
    static Map<String, Object> text(String en, String th) {
        return map("th", th, "en", en, "value", en);
    }

    static Map<String, Object> value(int value, String unit) {
        return map("value", String.valueOf(value), "unit", unit);
    }

    /** PackageIdData. */
    static Map<String, Object> pkgJson(Pkg p) {
        List<Object> details = new ArrayList<>();
        if (p.netGb > 0) details.add(text("Internet " + p.netGb + " GB", "อินเทอร์เน็ต " + p.netGb + " GB"));
        if (p.voiceMin > 0) details.add(text("Calls " + p.voiceMin + " min", "โทร " + p.voiceMin + " นาที"));
        if (p.sms > 0) details.add(text(p.sms + " SMS", "SMS " + p.sms + " ข้อความ"));
        details.add(text("Valid " + p.days + " days", "ใช้ได้ " + p.days + " วัน"));
        List<String> icons = new ArrayList<>();
        if (p.netGb > 0) icons.add("/icons/internet.png");
        if (p.voiceMin > 0) icons.add("/icons/voice.png");
        if (p.wifi) icons.add("/icons/wifi.png");
        return map("id", p.id, "name", p.en, "displayName", text(p.en, p.th), "shortDetail", text(p.en, p.th),
                "details", details, "price", p.price, "type", p.type, "subType", p.subType, "statusId", ACTIVE,
                "duration", p.days, "internet", p.netGb > 0 ? value(p.netGb, "GB") : null,
                "dataVolume", p.netGb > 0 ? value(p.netGb, "GB") : null,
                "voice", p.voiceMin > 0 ? value(p.voiceMin, "min") : null, "sms", p.sms > 0 ? value(p.sms, "SMS") : null,
                "speed", p.speedMbps > 0 ? value(p.speedMbps, "Mbps") : null,
                "fupSpeed", p.type == MAIN ? value(1, "Mbps") : null, "hasWifi", p.wifi, "icons", icons);
    }

    /**
     * The coming bill (PackageRecurringData.nextCampaignPackage): the campaign, its prices adding up to the amount
     * charged, with details that list the add-ons by name and price, as the package tab lists them.
     */
    Map<String, Object> recurringJson() {
        Map<String, Object> json = campaignJson(campaign, 1);
        List<Object> addOns = new ArrayList<>();
        for (Pkg p : campaign.bundled) addOns.add(map("th", p.th, "en", p.en, "value", String.valueOf(p.price)));
        json.put("details", addOns);
        return json;
    }

    /** CampaignPackageData. */
    Map<String, Object> campaignJson(Campaign c, int priority) {
        List<Object> bundled = new ArrayList<>();
        for (Pkg p : c.bundled) bundled.add(pkgJson(p));
        return map("_id", c.id, "campaignId", map("_id", c.id, "name", c.name, "isDefault", c == campaigns.get(1),
                        "limit", 1000, "count", c == campaign ? 1 : 0, "newUserOnly", c.newUserOnly, "billingCycleCount", 1,
                        "ontopForBuyPackageId", onTopsForSale.get(0).id),
                "mainPackageId", pkgJson(c.main), "ontopPackageIds", bundled, "priority", String.valueOf(priority),
                "details", List.of(text(c.name + ": " + c.total() + " THB a month", c.name + ": " + c.total() + " บาท/เดือน")));
    }

    /** PackageDataV2: new-user campaigns only when asked for, the others otherwise. */
    Map<String, Object> packagesJson(boolean newUserOnly) {
        List<Object> list = new ArrayList<>();
        for (Campaign c : campaigns) if (c.newUserOnly == newUserOnly) list.add(campaignJson(c, list.size() + 1));
        List<Object> onTops = new ArrayList<>();
        for (Pkg p : onTopsForSale) onTops.add(pkgJson(p));
        return map("ontopForBuyPackages", onTops, "campaignPackages", list);
    }

    /** ProfilePackageMobileData list; on-tops past their end leave it. */
    List<Object> heldJson() {
        held.removeIf(h -> h.pkg.type == ONTOP && h.until.isBefore(LocalDateTime.now()));
        List<Object> list = new ArrayList<>();
        for (Held h : held) {
            list.add(map("id", h.id, "packageId", pkgJson(h.pkg), "campaignId", h.campaignId, "statusId", h.status));
        }
        return list;
    }

    /** ProfileInfoData; the ID card number is shown masked. */
    Map<String, Object> profileJson() {
        String masked = "X-XXXX-XXXXX-" + idCard.substring(10, 12) + "-" + idCard.substring(12);
        LocalDate activeUntil = recurringFailed ? cycleStart() : nextCycle();
        return map("citizenId", masked, "contactMobileNo", contactNumber, "nuMobileNo", msisdn, "email", email,
                "birthDate", DAY.format(birthDate), "firstName", firstName, "lastName", lastName,
                "statusId", statusId, "activeDate", ISO.format(activeUntil.atStartOfDay()),
                "recurringDate", ISO.format(nextCycle().atStartOfDay()));
    }

    /** ProfileUsageData: allowances of the packages held (a cancelled one until the cycle ends), use from this cycle's rows. */
    Map<String, Object> usageJson() {
        int netGb = 0, voiceMin = 0, sms = 0;
        for (Held h : held) {
            if (!h.until.isBefore(LocalDateTime.now())) {
                netGb += h.pkg.netGb; voiceMin += h.pkg.voiceMin; sms += h.pkg.sms;
            }
        }
        int usedMb = 0, usedMin = 0, usedSms = 0;
        for (Usage u : usage) {
            if (u.at.toLocalDate().isBefore(cycleStart())) continue;
            if (u.kind.equals("internet")) usedMb += u.count; else if (u.kind.equals("voice")) usedMin += u.count; else usedSms += u.count;
        }
        double usedGb = Math.round(usedMb / 10.24) / 100.0;
        double netLeft = Math.max(0, Math.round((netGb - usedGb) * 100) / 100.0);
        String due = DAY.format(nextCycle());
        return map("nextPaymentDate", map("th", "ชำระครั้งถัดไป " + due, "en", "Next payment " + due,
                        "value", ISO.format(nextCycle().atStartOfDay())),
                "shouldShowPayButton", billOutstanding(),
                "internet", map("max", netGb, "remaining", netLeft, "unit", "GB", "usage", usedGb),
                "voice", map("max", voiceMin, "remaining", Math.max(0, voiceMin - usedMin), "unit", "min", "usage", usedMin),
                "sms", map("max", sms, "remaining", Math.max(0, sms - usedSms), "unit", "SMS", "usage", usedSms),
                "isBillPaymentFailed", recurringFailed, "isDataRemainingAlert", netLeft < netGb * 0.1,
                "isVoiceRemainingAlert", voiceMin - usedMin < voiceMin * 0.1);
    }

    /** UsageHistoryData, newest first. */
    Map<String, Object> usageHistoryJson() {
        Map<String, List<Object>> byKind = new LinkedHashMap<>();
        byKind.put("internet", new ArrayList<>());
        byKind.put("voice", new ArrayList<>());
        byKind.put("sms", new ArrayList<>());
        for (int i = usage.size() - 1; i >= 0; i--) {
            Usage u = usage.get(i);
            Map<String, Object> unit = u.kind.equals("internet") ? text("MB", "MB") : u.kind.equals("voice") ? text("min", "นาที") : text("SMS", "ข้อความ");
            byKind.get(u.kind).add(map("charge", "0.00", "countUnit", unit, "countValue", String.valueOf(u.count),
                    "destination", u.destination, "time", TIME.format(u.at), "date", DAY.format(u.at)));
        }
        return map("internet", byKind.get("internet"), "voice", byKind.get("voice"), "vas", byKind.get("sms"));
    }

    /** CreditCardData list. */
    List<Object> cardsJson() {
        List<Object> list = new ArrayList<>();
        for (Card c : cards) list.add(cardJson(c));
        return list;
    }

    Map<String, Object> cardJson(Card c) {
        return map("_id", c.id, "cardExpire", c.expire, "cardHolderName", c.holder, "cardNumber", c.number,
                "cardReferenceId", c.ref, "cardType", c.type, "isAvailable", !c.expired(), "isDefault", c.isDefault,
                "isDefaultOntop", c.isDefaultOntop, "isExpire", c.expired(), "method", c.method, "privateId", privateId,
                "profileMobileId", msisdn, "recurringFlag", c.isDefault && recurring() ? "Y" : "N");
    }

    /** PaymentHistoryData list, newest first. */
    List<Object> paymentsJson() {
        List<Object> list = new ArrayList<>();
        for (int i = payments.size() - 1; i >= 0; i--) {
            Payment p = payments.get(i);
            List<Object> pkgs = new ArrayList<>();
            for (Pkg k : p.pkgs) {
                pkgs.add(map("id", k.id, "displayName", text(k.en, k.th), "price", k.price, "statusId", ACTIVE,
                        "statusDescription", "Paid", "type", k.type,
                        "typeDescription", k.type == MAIN ? "Main package" : k.type == BUNDLED ? "Add-on" : "On-top"));
            }
            list.add(map("id", p.id, "requestDate", ISO.format(p.at), "packageIds", pkgs));
        }
        return list;
    }
}
