/*
 * Part of the operator backend stand-in (see BackendServer): the card payment gateway and Rabbit LINE Pay, and the
 * payment API in front of them (on-top purchase, bill payment, retry of a failed recurring charge, card registration,
 * the app's payment-success report, cards). Both answer unpaid (declined) unless a test sets them to paid through
 * BackendServer.setPaymentsPaid. Test code only.
 */
package stubs.backend;

import static stubs.backend.BackendServer.esc;
import static stubs.backend.BackendServer.html;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.okList;
import static stubs.backend.BackendServer.refuse;
import static stubs.backend.BackendServer.str;
import static stubs.backend.Subscriber.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.BackendServer.Reply;

/**
 * Each purchase endpoint checks its request against the shared Subscriber, creates an Order with
 * fresh ids from sub.nextId, keeps it in a map keyed by order id, and answers with a gateway form
 * or a Rabbit LINE Pay URL. The pages then read the paid flag: the gateway settles a card order at
 * once or marks it DECLINED, while Rabbit LINE Pay only moves a PENDING order to APPROVED or
 * DECLINED. An approved Rabbit LINE Pay order takes effect only when rlpSuccess follows, so that
 * page must be visited first; if rlpSuccess comes while the order is still PENDING, it refuses.
 * Settling an order that is already PAID does nothing; otherwise, by the order's flow, it adds the
 * on-tops, registers a new default card or marks the bill paid on the Subscriber.
 */
final class Payments {
    /** A payment waiting at, approved by or settled through the gateway or Rabbit LINE Pay. */
    static final class Order {
        final String orderId, transactionId, channelRefId, flow, method;
        final int amount;
        final List<Subscriber.Pkg> pkgs;
        final LocalDateTime at = LocalDateTime.now();
        String status = "PENDING";

        Order(String orderId, String transactionId, String channelRefId, String flow, String method, int amount,
                List<Subscriber.Pkg> pkgs) {
            this.orderId = orderId; this.transactionId = transactionId; this.channelRefId = channelRefId;
            this.flow = flow; this.method = method; this.amount = amount; this.pkgs = pkgs;
        }
    }

    private final String baseUrl;
    private final Subscriber sub;
    private final Map<String, Order> orders = new HashMap<>();
    boolean paid;

    Payments(String baseUrl, Subscriber sub) {
        this.baseUrl = baseUrl;
        this.sub = sub;
    }

    Reply applyOnTop(JsonObject body) {
        Subscriber.Pkg pkg = sub.onTop(str(body, "packageId"));
        if (pkg == null) return refuse("The package is not available.");
        String refusal = mobileRefusal(str(body, "mobile"));
        if (refusal == null) refusal = cardRefusal(str(body, "cardRef"));
        if (refusal == null && sub.statusId != Subscriber.ACTIVE) refusal = "Your number is suspended. Please pay your bill first.";
        if (refusal != null) return refuse(refusal);
        Order order = newOrder("ontop", str(body, "method"), pkg.price, List.of(pkg));
        return ok("RLP".equals(order.method) ? map("url", rlpUrl(order), "params", List.of()) : gatewayForm(order));
    }

    Reply payManual(JsonObject body) {
        if (!sub.billOutstanding()) return refuse("There is no outstanding bill.");
        String refusal = mobileRefusal(str(body, "mobile"));
        if (refusal == null) refusal = cardRefusal(str(body, "cardRef"));
        if (refusal != null) return refuse(refusal);
        Subscriber.Card card = sub.card(str(body, "cardRef"));
        return ok(gatewayForm(newOrder("payment", card == null || card.method.equals("RLP") ? "" : card.method, sub.billAmount(), sub.billPackages())));
    }

    /** On-tops when the body names them, else the bill. */
    Reply payRlp(JsonObject body) {
        List<Subscriber.Pkg> pkgs = new ArrayList<>();
        if (body.has("packageIds") && body.get("packageIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("packageIds")) {
                Subscriber.Pkg pkg = sub.onTop(id.isJsonNull() ? "" : id.getAsString());
                if (pkg == null) return refuse("The package is not available.");
                pkgs.add(pkg);
            }
        }
        Order order;
        if (!pkgs.isEmpty()) {
            int amount = 0;
            for (Subscriber.Pkg pkg : pkgs) amount += pkg.price;
            order = newOrder("ontop", "RLP", amount, pkgs);
        } else if (sub.billOutstanding()) {
            order = newOrder("payment", "RLP", sub.billAmount(), sub.billPackages());
        } else {
            return refuse("There is no outstanding bill.");
        }
        return ok(map("transactionId", order.transactionId, "transactionDate", Subscriber.ISO.format(order.at),
                "url", rlpUrl(order)));
    }

    /** The app's report of a Rabbit LINE Pay (or gateway) result: settles an approved payment, names a paid one. */
    Reply rlpSuccess(JsonObject body) {
        Order order = null;
        for (String key : new String[]{"orderId", "transactionId", "channelRefId", "payFor"}) {
            for (Order o : orders.values()) {
                String id = str(body, key);
                if (id.equals(o.orderId) || id.equals(o.transactionId) || id.equals(o.channelRefId)) order = o;
            }
        }
        if (order == null) return refuse("The payment could not be found.");
        if (order.status.equals("APPROVED")) settle(order);
        if (!order.status.equals("PAID")) return refuse("The payment was not approved.");
        String amount = order.amount + ".00";
        return ok(map("cardAmount", amount, "message", "Payment successful", "paymentData", map(
                "channelRefId", order.channelRefId, "currency", "THB", "customer_fee", "0.00", "merchant_fee", "0.00",
                "merchant_name", "Mobile operator", "order_id", order.orderId, "payFor", order.flow,
                "payment_method", order.method, "private_id", sub.privateId, "product_name", order.pkgs.get(0).en,
                "purchase_amount", amount, "result_code", "0000", "result_message", "Success",
                "service_name", "Mobile service", "transaction_date", Subscriber.ISO.format(order.at),
                "transaction_id", order.transactionId)));
    }

    Reply replaceCard(JsonObject body) {
        String refusal = mobileRefusal(str(body, "paidMobile"));
        if (refusal != null) return refuse(refusal);
        return ok(gatewayForm(newOrder("replace-card", "CREDIT_CARD", 1, List.of())));
    }

    Reply retryRecurring() {
        if (!sub.recurringFailed) return refuse("There is no failed payment to retry.");
        Subscriber.Card card = sub.defaultCard(false);
        if (card == null) return refuse("Please add a card first.");
        Order order = newOrder("retry-recurring", card.method, sub.billAmount(), sub.billPackages());
        Map<String, Object> data = "RLP".equals(card.method) ? map("url", rlpUrl(order), "params", List.of()) : gatewayForm(order);
        data.put("method", card.method);
        return ok(data);
    }

    Reply recurringFlag() {
        Order last = null;
        for (Order o : orders.values()) {
            boolean bill = o.flow.equals("payment") || o.flow.equals("retry-recurring");
            if (bill && o.status.equals("PAID") && (last == null || o.at.isAfter(last.at))) last = o;
        }
        return ok(map("developerMessage", sub.recurring() ? "Recurring payment is on" : "Recurring payment is off",
                "moreInfo", String.valueOf(sub.recurring()), "resultData", last == null ? null : map(
                        "channelRefId", last.channelRefId, "currency", "THB", "order_id", last.orderId,
                        "payFor", last.flow, "payment_method", last.method, "purchase_amount", last.amount + ".00",
                        "result_code", "0000", "result_message", "Success",
                        "transaction_date", Subscriber.ISO.format(last.at), "transaction_id", last.transactionId)));
    }

    Reply setDefaultCard(String cardId, String sourcePage) {
        Subscriber.Card card = sub.card(cardId);
        if (card == null) return refuse("The card could not be found.");
        if (card.expired()) return refuse("The card has expired.");
        if (!sourcePage.equals("0") && !sourcePage.equals("1")) return refuse("Unknown payment type.");
        sub.setDefault(card, sourcePage.equals("1"));
        return okList(sub.cardsJson(), "No card found. Please add a card.");
    }

    Reply deleteCard(String cardId) {
        Subscriber.Card card = sub.card(cardId);
        if (card == null) return refuse("The card could not be found.");
        Map<String, Object> deleted = sub.cardJson(card);
        sub.deleteCard(card);
        return ok(deleted);
    }

    private String mobileRefusal(String mobile) {
        String digits = mobile.replaceAll("\\D", "");
        return digits.isEmpty() || digits.equals(sub.msisdn) ? null : "The mobile number does not match this account.";
    }

    private String cardRefusal(String cardRef) {
        if (cardRef.isEmpty()) return null;
        Subscriber.Card card = sub.card(cardRef);
        if (card == null) return "The card could not be found.";
        return card.expired() ? "The card has expired." : null;
    }

    private Order newOrder(String flow, String method, int amount, List<Subscriber.Pkg> pkgs) {
        Order order = new Order(sub.nextId("ORD"), sub.nextId("TXN"), sub.nextId("CH"), flow,
                method == null || method.isEmpty() ? "CREDIT_CARD" : method, amount, pkgs);
        orders.put(order.orderId, order);
        return order;
    }

    /** The gateway's form: the app posts these fields to url from a self-submitting page. */
    private Map<String, Object> gatewayForm(Order order) {
        List<Object> params = new ArrayList<>();
        params.add(map("name", "orderId", "value", order.orderId));
        params.add(map("name", "amount", "value", order.amount + ".00"));
        params.add(map("name", "currency", "value", "THB"));
        params.add(map("name", "description", "value", order.flow));
        return map("url", baseUrl + "/gateway/pay", "params", params);
    }

    private String rlpUrl(Order order) {
        return baseUrl + "/rlp/pay/" + order.transactionId;
    }

    private String resultQuery(Order order) {
        return "?rocket=" + order.orderId + "%7C" + order.transactionId + "%7C" + order.channelRefId
                + "&refTransactionId=" + order.transactionId;
    }

    /** A paid order takes effect: the on-top is added, the bill settled or the new card registered. */
    private void settle(Order order) {
        if (order.status.equals("PAID")) return;
        order.status = "PAID";
        if (order.flow.equals("ontop")) {
            for (Subscriber.Pkg pkg : order.pkgs) sub.addOnTop(pkg);
            sub.payments.add(new Subscriber.Payment(sub.nextId("PAY"), LocalDateTime.now(), order.pkgs));
        } else if (order.flow.equals("replace-card")) {
            String id = sub.nextId("CARD");
            Subscriber.Card card = new Subscriber.Card(id, "4111 XXXX XXXX " + id.substring(id.length() - 4),
                    (sub.firstName + " " + sub.lastName).toUpperCase(), expiryIn4Years(), "VISA", "CREDIT_CARD", sub.nextId("REF"));
            sub.cards.add(card);
            sub.setDefault(card, false);
        } else {
            sub.billPaid();
        }
    }

    private static String expiryIn4Years() {
        LocalDate date = LocalDate.now().plusYears(4);
        return String.format("%02d/%02d", date.getMonthValue(), date.getYear() % 100);
    }

    // ---- the gateway's and Rabbit LINE Pay's pages ----

    /** The gateway's form post: charges the order when paid, else declines it; hands the result back to the app. */
    Reply gatewayPage(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.method.equals("RLP")) return html(404, "Payment", "<p>Unknown order.</p>");
        if (paid) settle(order);
        else if (!order.status.equals("PAID")) order.status = "DECLINED";
        boolean done = order.status.equals("PAID");
        return returnPage(done ? "Payment successful" : "Payment declined",
                "rocket://payment/" + order.flow + "/" + (done ? "success" : "error") + resultQuery(order));
    }

    /** Rabbit LINE Pay's page: approves the payment when paid (the app's success report then settles it), else cancels. */
    Reply rlpPage(String transactionId) {
        Order order = null;
        for (Order o : orders.values()) if (o.transactionId.equals(transactionId) && o.method.equals("RLP")) order = o;
        if (order == null) return html(404, "Rabbit LINE Pay", "<p>Unknown payment.</p>");
        if (order.status.equals("PENDING")) order.status = paid ? "APPROVED" : "DECLINED";
        if (order.status.equals("DECLINED")) {
            return returnPage("Rabbit LINE Pay: payment declined", "numobile://rlp-cancel?transactionId=" + order.transactionId);
        }
        return returnPage("Rabbit LINE Pay: payment approved", "numobile://rlp-confirm" + resultQuery(order));
    }

    private static Reply returnPage(String title, String url) {
        return html(200, title, "<p><a id='return' href='" + esc(url) + "'>Return to the app</a></p>"
                + "<script>location.replace('" + url + "');</script>");
    }
}
