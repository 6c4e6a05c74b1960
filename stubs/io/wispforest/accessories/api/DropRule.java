// Stands in for Accessories' drop rule.
package io.wispforest.accessories.api;

public enum DropRule { KEEP, DROP, DESTROY, DEFAULT }
