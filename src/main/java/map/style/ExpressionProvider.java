/*
 * Contract for objects that build a Mapbox style expression on demand.
 */
package map.style;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

public interface ExpressionProvider {
    Expression generateExpression();
}
