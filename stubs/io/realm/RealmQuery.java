// Stand-in for Realm's RealmQuery: conditions (AND, or(), groups) checked on the store's objects in memory.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> source;
    // each group: terms joined by or(), each term: conditions that must all hold
    private final Deque<List<List<Predicate<E>>>> groups = new ArrayDeque<>();
    private Comparator<E> order;
    private long limit = -1;

    RealmQuery(RealmStore store, Class<E> clazz, List<E> source) {
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        groups.push(newGroup());
    }

    private static <E> List<List<Predicate<E>>> newGroup() {
        List<List<Predicate<E>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static <E> Predicate<E> matches(List<List<Predicate<E>>> group) {
        return o -> group.stream().anyMatch(term -> term.stream().allMatch(p -> p.test(o)));
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        RealmStore.field(clazz, field);
        List<List<Predicate<E>>> group = groups.peek();
        group.get(group.size() - 1).add(o -> test.test(RealmStore.value(o, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return add(field, v -> casing == Case.INSENSITIVE && v != null && value != null
                ? ((String) v).equalsIgnoreCase(value) : Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> like(String field, String pattern, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray())
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        // Realm documents Case.INSENSITIVE as working only for Latin-1 letters; with UNICODE_CASE
        // this stub folds case for any letter.
        int flags = Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        Pattern compiled = Pattern.compile(regex.toString(), flags);
        return add(field, v -> v != null && compiled.matcher((String) v).matches());
    }

    public RealmQuery<E> isNull(String field) {
        return add(field, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, Objects::nonNull);
    }

    /**
     * Realm throws on isEmpty for a field that is not a string, binary or list; here any other
     * value just fails the test.
     */
    public RealmQuery<E> isEmpty(String field) {
        return add(field, v -> v instanceof String ? ((String) v).isEmpty() : v instanceof Collection && ((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return add(field, v -> v != null && ((Date) v).compareTo(value) <= 0);
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        Predicate<E> group = matches(groups.pop());
        List<List<Predicate<E>>> parent = groups.peek();
        parent.get(parent.size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        return sort(new String[]{field}, new Sort[]{sortOrder});
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String[] fields, Sort[] sortOrders) {
        Comparator<E> comparator = (a, b) -> 0;
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            RealmStore.field(clazz, field);
            Comparator<E> byField = Comparator.comparing(o -> (Comparable) RealmStore.value(o, field), Comparator.nullsFirst(RealmQuery::compare));
            comparator = comparator.thenComparing(sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        order = comparator;
        return this;
    }

    /** Strings sort by letter first and case second ("a" and "A" before "b"), other values naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Comparable a, Comparable b) {
        int byLetter = a instanceof String ? String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b) : 0;
        return byLetter != 0 ? byLetter : a.compareTo(b);
    }

    /**
     * Realm rejects a limit below 1; here 0 finds nothing and a negative limit (the initial -1)
     * means no limit.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) throw new IllegalStateException("beginGroup() without endGroup()");
        Predicate<E> predicate = matches(groups.peek());
        List<E> found = new ArrayList<>();
        for (E o : source) if (predicate.test(o)) found.add(o);
        if (order != null) found.sort(order);
        if (limit >= 0 && found.size() > limit) found.subList((int) limit, found.size()).clear();
        return new RealmResults<>(store, clazz, found, null);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** Results are delivered to change listeners through the calling thread's Looper. */
    public RealmResults<E> findAllAsync() {
        Looper looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Async queries need a Looper thread");
        // Realm hands back empty, not-yet-loaded results and fills them later; this stub runs the
        // query at once, so the results are full before any listener is added.
        RealmResults<E> results = findAll();
        return new RealmResults<>(store, clazz, new ArrayList<>(results), new Handler(looper));
    }
}
