/*
 * Opens a JDBC connection from the configured URL when constructed and wraps its metadata for
 * schema queries.
 */
package db

import db.metadata.DatabaseMetadata
import java.sql.DriverManager

case class ConnectionConfig(url: String, skippedTables: Set[String])

class DbConnection(config: ConnectionConfig, service: String, environment: String) {
  val connection = DriverManager.getConnection(config.url)
  val metadata = new DatabaseMetadata(connection.getMetaData)
}
