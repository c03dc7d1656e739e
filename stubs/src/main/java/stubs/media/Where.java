// Part of the MediaStore stand-in (see MediaStoreStandIn): evaluates the SQL selections and sort orders
// that callers hand to the media provider, over rows held as column -> value maps. It reads the forms
// that SQLite would: comparisons (= == != <> < > <= >=), LIKE, IN (...), IS [NOT] NULL, NOT, AND, OR,
// parentheses, ? arguments, numbers and quoted strings; sort terms are "col|LOWER(col) [COLLATE NOCASE]
// [ASC|DESC]" separated by commas.
package stubs.media;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Where {
  private static final Pattern TOKEN = Pattern.compile(
      "\\s*('(?:[^']|'')*'|[A-Za-z_][A-Za-z0-9_.]*|-?\\d+(?:\\.\\d+)?|!=|<>|<=|>=|==|[=<>(),?])\\s*");
  private static final Pattern SORT_TERM = Pattern.compile(
      "(?i)\\s*(?:(lower|upper)\\(\\s*)?(\\w+)\\s*\\)?(\\s+collate\\s+nocase)?(?:\\s+(asc|desc))?\\s*");

  private final List<String> tokens = new ArrayList<>();
  private final String[] args;
  private int at, nextArg;

  private Where(String selection, String[] args) {
    this.args = args == null ? new String[0] : args;
    Matcher m = TOKEN.matcher(selection);
    int pos = 0;
    while (pos < selection.length()) {
      if (!m.find(pos) || m.start() != pos) throw new IllegalArgumentException("Cannot read selection: " + selection);
      tokens.add(m.group(1));
      pos = m.end();
    }
  }

  static Predicate<Map<String, Object>> parse(String selection, String[] args) {
    if (selection == null || selection.trim().isEmpty()) return row -> true;
    Where w = new Where(selection, args);
    Predicate<Map<String, Object>> p = w.or();
    // Leftover selection arguments are ignored here, whereas Android throws
    // IllegalArgumentException when more arguments are given than the selection has ? marks.
    if (w.at < w.tokens.size()) throw new IllegalArgumentException("Cannot read selection: " + selection);
    return p;
  }

  private Predicate<Map<String, Object>> or() {
    Predicate<Map<String, Object>> p = and();
    while (accept("OR")) p = p.or(and());
    return p;
  }

  private Predicate<Map<String, Object>> and() {
    Predicate<Map<String, Object>> p = not();
    while (accept("AND")) p = p.and(not());
    return p;
  }

  private Predicate<Map<String, Object>> not() {
    if (accept("NOT")) return not().negate();
    if (accept("(")) {
      Predicate<Map<String, Object>> p = or();
      expect(")");
      return p;
    }
    Function<Map<String, Object>, Object> left = operand();
    if (accept("IS")) {
      boolean negate = accept("NOT");
      expect("NULL");
      return row -> (left.apply(row) == null) != negate;
    }
    boolean negate = accept("NOT");
    if (negate && (at >= tokens.size() || !tokens.get(at).matches("(?i)LIKE|IN"))) {
      throw new IllegalArgumentException("Expected LIKE or IN after NOT in selection");
    }
    if (accept("LIKE")) {
      Function<Map<String, Object>, Object> pattern = operand();
      return row -> {
        Object v = left.apply(row), p = pattern.apply(row);
        return v != null && p != null && like(String.valueOf(v), String.valueOf(p)) != negate;
      };
    }
    if (accept("IN")) {
      expect("(");
      List<Function<Map<String, Object>, Object>> list = new ArrayList<>();
      do list.add(operand()); while (accept(","));
      expect(")");
      return row -> {
        Object v = left.apply(row);
        if (v == null) return false;
        for (Function<Map<String, Object>, Object> item : list) {
          Object o = item.apply(row);
          if (o != null && compare(v, o, false) == 0) return !negate;
        }
        // With a NULL in the list and no match, NOT IN is true here, whereas SQLite yields NULL
        // and so drops the row.
        return negate;
      };
    }
    // A bare text value that does not read as a number counts as true here, whereas SQLite
    // converts it to 0 and treats it as false.
    if (at >= tokens.size() || !tokens.get(at).matches("=|==|!=|<>|<|>|<=|>=")) {
      // A bare value is true when it is non-zero, as in SQLite.
      return row -> { Object v = left.apply(row); return v != null && compare(v, 0L, false) != 0; };
    }
    String op = tokens.get(at++);
    Function<Map<String, Object>, Object> right = operand();
    return row -> {
      Object a = left.apply(row), b = right.apply(row);
      if (a == null || b == null) return false;
      int c = compare(a, b, false);
      switch (op) {
        case "=": case "==": return c == 0;
        case "!=": case "<>": return c != 0;
        case "<": return c < 0;
        case ">": return c > 0;
        case "<=": return c <= 0;
        default: return c >= 0;
      }
    };
  }

  private Function<Map<String, Object>, Object> operand() {
    if (at >= tokens.size()) throw new IllegalArgumentException("Selection ends early");
    String t = tokens.get(at++);
    if (t.equals("?")) {
      if (nextArg >= args.length) throw new IllegalArgumentException("Too few selection arguments");
      String value = args[nextArg++];
      return row -> value;
    }
    if (t.startsWith("'")) {
      String value = t.substring(1, t.length() - 1).replace("''", "'");
      return row -> value;
    }
    if (t.matches("-?\\d+(\\.\\d+)?")) {
      Object value = t.contains(".") ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
      return row -> value;
    }
    if (t.equalsIgnoreCase("NULL")) return row -> null;
    return column(t);
  }

  static Function<Map<String, Object>, Object> column(String name) {
    return row -> {
      // An unknown column throws only when a row is evaluated, so a query over no rows passes
      // here, whereas SQLite rejects the statement before reading any row.
      if (!row.containsKey(name)) throw new IllegalArgumentException("Invalid column " + name);
      return row.get(name);
    };
  }

  private boolean accept(String word) {
    if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(word)) {
      at++;
      return true;
    }
    return false;
  }

  private void expect(String word) {
    if (!accept(word)) throw new IllegalArgumentException("Expected " + word + " in selection");
  }

  /** LIKE as SQLite has it: % any run, _ any one character, ASCII letters without case. */
  static boolean like(String value, String pattern) {
    StringBuilder re = new StringBuilder();
    for (char c : pattern.toCharArray()) {
      if (c == '%') re.append(".*");
      else if (c == '_') re.append('.');
      else re.append(Pattern.quote(String.valueOf(c)));
    }
    return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
  }

  /** Numbers compare as numbers, also against text that reads as one (column affinity); else text. */
  static int compare(Object a, Object b, boolean nocase) {
    if (a instanceof Number || b instanceof Number) {
      Double x = number(a), y = number(b);
      if (x != null && y != null) return Double.compare(x, y);
      return x != null ? -1 : 1;
    }
    String s = String.valueOf(a), t = String.valueOf(b);
    return nocase ? s.compareToIgnoreCase(t) : s.compareTo(t);
  }

  private static Double number(Object o) {
    if (o instanceof Number) return ((Number) o).doubleValue();
    try {
      return Double.valueOf(String.valueOf(o).trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The row order a sort clause asks for; nulls come first, as in SQLite. */
  static Comparator<Map<String, Object>> order(String sortOrder) {
    Comparator<Map<String, Object>> order = (a, b) -> 0;
    if (sortOrder == null || sortOrder.trim().isEmpty()) return order;
    for (String term : sortOrder.split(",")) {
      Matcher m = SORT_TERM.matcher(term);
      if (!m.matches()) throw new IllegalArgumentException("Cannot read sort order: " + sortOrder);
      Function<Map<String, Object>, Object> col = column(m.group(2));
      // compareToIgnoreCase also folds non-ASCII letters, whereas SQLite's NOCASE folds only
      // ASCII, so orders can differ for accented names.
      boolean nocase = m.group(1) != null || m.group(3) != null;
      Comparator<Map<String, Object>> by = (a, b) -> {
        Object x = col.apply(a), y = col.apply(b);
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        return compare(x, y, nocase);
      };
      order = order.thenComparing("desc".equalsIgnoreCase(m.group(4)) ? by.reversed() : by);
    }
    return order;
  }
}
