/*
 * Extends ExpressionProvider by redeclaring the same expression method, adding no members.
 */
package map.style;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

public interface ExpressionSource extends ExpressionProvider {
    @Override
    Expression generateExpression();
}
