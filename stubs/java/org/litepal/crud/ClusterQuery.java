// Stand-in for LitePal's query builder: where(...).find(Class).
package org.litepal.crud;

import java.util.List;

/**
 * Only conditions are kept; LitePal's select, order, limit and offset are absent.
 */
public class ClusterQuery {
    final String[] conditions;

    ClusterQuery(String[] conditions) { this.conditions = conditions; }

    public <T> List<T> find(Class<T> modelClass) { return DataSupport.query(modelClass, conditions); }
}
