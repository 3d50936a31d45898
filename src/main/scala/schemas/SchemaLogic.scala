/*
 * Generates a CREATE TABLE statement for each schema table from its metadata.
 */
package schemas

import db.DbConnection
import files.Config

case class SchemaConfig(service: String, environment: String) extends Config(service, environment)

class SchemaLogic(dbConnection: DbConnection, schemaConfig: SchemaConfig) {
  import dbConnection.metadata._

  /**
   * Table O with INTEGER column C gives three lines: "CREATE TABLE O (", "  C INTEGER", ");".
   */
  def generateSchema = allTableNames.map(table => s"CREATE TABLE $table (\n${columns(table).mkString("  ", ",\n  ", "\n);\n")}").mkString
}
