/*
 * Evaluates an arithmetic formula in three calls made in order: stringToInfix splits the text into
 * string tokens, infixToPostfix reorders them with an operator stack, and evaluate folds the
 * postfix list on a value stack into a Double. A unary minus becomes the NEGATE token while
 * tokenizing, so the later stages can tell it from subtraction. Each stage reports malformed input
 * as a ParsingError.
 */
package com.galrafen.iie.utils;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Evaluates the arithmetic of a formula column once its column names have been replaced by
 * numbers: numbers, + - * / ^, unary minus and parentheses.
 *
 */
public class Postfix {

    private static final String OPERATORS = "+-*/^";
    /** Marks a unary minus in the token lists. */
    private static final String NEGATE = "~";

    /**
     * Splits the formula text into numbers, operators and parentheses.
     */
    public static ArrayList stringToInfix(String formula) throws ParsingError {
        ArrayList infix = new ArrayList();
        // All whitespace is removed first, so "1 2" is read as the single number "12".
        String text = formula.replaceAll("\\s", "");
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                int start = i;
                // A number runs over digits, dots, 'E' and a sign directly after 'E', so "1.5E-3"
                // stays one token; the first character is always a digit or dot, so i - 1 is only
                // read once i has moved past start.
                while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.'
                        || text.charAt(i) == 'E' || (text.charAt(i - 1) == 'E'
                        && (text.charAt(i) == '-' || text.charAt(i) == '+')))) {
                    i++;
                }
                infix.add(text.substring(start, i));
                continue;
            }
            // A minus is unary when nothing precedes it or it follows an operator or "(": "2*-3"
            // gives the tokens 2, *, ~, 3.
            if (c == '-' && (infix.isEmpty() || isOperator((String) infix.get(infix.size() - 1))
                    || "(".equals(infix.get(infix.size() - 1)))) {
                infix.add(NEGATE);
            } else if (OPERATORS.indexOf(c) >= 0 || c == '(' || c == ')') {
                infix.add(String.valueOf(c));
            } else {
                throw new ParsingError("Unexpected character '" + c + "' in formula " + formula);
            }
            i++;
        }
        if (infix.isEmpty()) {
            throw new ParsingError("Empty formula");
        }
        return infix;
    }

    /**
     * Orders the tokens for evaluation (shunting-yard); ^ and unary minus bind from the right.
     */
    public static ArrayList infixToPostfix(ArrayList infix) throws ParsingError {
        ArrayList postfix = new ArrayList();
        Stack operators = new Stack();
        for (int i = 0; i < infix.size(); i++) {
            String token = (String) infix.get(i);
            if (token.equals("(")) {
                operators.push(token);
            } else if (token.equals(")")) {
                while (!operators.isEmpty() && !operators.peek().equals("(")) {
                    postfix.add(operators.pop());
                }
                if (operators.isEmpty()) {
                    throw new ParsingError("Unbalanced parentheses");
                }
                operators.pop();
            } else if (isOperator(token)) {
                // Stacked operators are popped while they bind tighter, or equally tight with a
                // left-associative token: "2-3-4" becomes 2 3 - 4 -, but "2^3^2" becomes 2 3 2 ^
                // ^. A "(" on top stops the loop.
                while (!operators.isEmpty() && isOperator((String) operators.peek())
                        && (precedence((String) operators.peek()) > precedence(token)
                        || (precedence((String) operators.peek()) == precedence(token) && !rightAssociative(token)))) {
                    postfix.add(operators.pop());
                }
                operators.push(token);
            } else {
                postfix.add(token);
            }
        }
        // A "(" still on the stack at the end had no matching ")".
        while (!operators.isEmpty()) {
            String op = (String) operators.pop();
            if (op.equals("(")) {
                throw new ParsingError("Unbalanced parentheses");
            }
            postfix.add(op);
        }
        return postfix;
    }

    /**
     * Computes the value of the postfix tokens as a Double.
     */
    public static Object evaluate(ArrayList postfix) throws ParsingError {
        Stack values = new Stack();
        try {
            for (int i = 0; i < postfix.size(); i++) {
                String token = (String) postfix.get(i);
                if (token.equals(NEGATE)) {
                    // Unary minus takes a single operand.
                    values.push(new Double(-((Double) values.pop()).doubleValue()));
                } else if (isOperator(token)) {
                    // The right operand comes off first because it was pushed last: "7 2 -"
                    // computes 7 - 2 = 5.
                    double right = ((Double) values.pop()).doubleValue();
                    double left = ((Double) values.pop()).doubleValue();
                    values.push(new Double(apply(token.charAt(0), left, right)));
                } else {
                    values.push(Double.valueOf(token));
                }
            }
        } catch (java.util.EmptyStackException e) {
            // An empty value stack means an operator lacked an operand, as in "3+", whose postfix
            // is 3 +.
            throw new ParsingError("Operator without operand");
        } catch (NumberFormatException e) {
            throw new ParsingError("Not a number: " + e.getMessage());
        }
        // Leftover values mean two operands had no operator between them, as in "2(3)", which
        // leaves 2 and 3.
        if (values.size() != 1) {
            throw new ParsingError("Operand without operator");
        }
        return values.pop();
    }

    private static double apply(char op, double left, double right) {
        switch (op) {
        case '+':
            return left + right;
        case '-':
            return left - right;
        case '*':
            return left * right;
        case '/':
            // Double division by zero gives infinity or NaN rather than an exception.
            return left / right;
        default:
            return Math.pow(left, right);
        }
    }

    private static boolean isOperator(String token) {
        return token.equals(NEGATE) || (token.length() == 1 && OPERATORS.indexOf(token) >= 0);
    }

    /**
     * Unary minus ranks below ^, so "-2^2" becomes 2 2 ^ ~, which is -4.
     */
    private static int precedence(String op) {
        if (op.equals("+") || op.equals("-")) {
            return 1;
        }
        if (op.equals("*") || op.equals("/")) {
            return 2;
        }
        if (op.equals(NEGATE)) {
            return 3;
        }
        return 4;
    }

    private static boolean rightAssociative(String op) {
        return op.equals("^") || op.equals(NEGATE);
    }
}
